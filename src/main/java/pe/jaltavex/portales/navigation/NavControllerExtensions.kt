package pe.jaltavex.portales.navigation

import androidx.navigation.NavController

/**
 * Extensión para [NavController] que ofrece una navegación "hacia atrás" más segura.
 *
 * Intenta realizar `popBackStack()`. Si no hay ninguna entrada previa a la cual regresar
 * o si `popBackStack()` falla por alguna razón, navega a una ruta de fallback (`fallbackRoute`)
 * para evitar dejar al usuario en un estado sin salida.
 *
 * @param fallbackRoute La ruta a la cual navegar si `popBackStack()` no es posible o falla.
 * Si es `null`, no se realiza ninguna navegación de fallback (la navegación "pop" simplemente falló).
 * @param onFallback Un callback opcional que se invoca si no se pudo hacer `popBackStack()`,
 * útil para logging o ejecutar lógica adicional.
 * @return `true` si `popBackStack()` fue exitoso, `false` si se usó la ruta de fallback o la navegación falló.
 */
fun NavController.safePopBackStack(fallbackRoute: String? = null, onFallback: (() -> Unit)? = null): Boolean {
    // Solo se intenta el pop si hay una entrada previa a la cual regresar.
    if (previousBackStackEntry != null && popBackStack()) {
        // Popping happens only when an earlier entry exists, so the start destination is never
        // popped off the stack.
        return true
    }
    fallbackRoute?.let { route ->
        navigate(route) {
            // If the route is already on the stack, the entries above it are removed.
            // launchSingleTop then reuses it instead of pushing a copy.
            popUpTo(route) { inclusive = false } // Para evitar múltiples instancias del destino de fallback
            launchSingleTop = true
        }
    }
    // Runs whenever no pop happened, even when fallbackRoute is null and nothing was navigated.
    onFallback?.invoke()
    return false // La navegación "pop" no ocurrió directamente, se usó fallback o solo onFallback.
}

/**
 * Versión de [safePopBackStack] que usa "HomeScreen" como ruta de fallback por defecto.
 */
fun NavController.safePopBackStackToHome(): Boolean {
    // This must equal ApparkaScreens.HomeScreen.name, or fromRoute throws for this route.
    return safePopBackStack("HomeScreen")
}
