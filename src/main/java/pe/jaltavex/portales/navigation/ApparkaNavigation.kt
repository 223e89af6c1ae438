/*
 * Maps each route string of the app to a composable screen inside one NavHost whose first
 * destination is the splash route. Every destination hands the same NavHostController to its
 * screen, so screens move between each other by navigating with these same route strings. Routes
 * with placeholders declare typed arguments: path segments for required values, and query
 * parameters after '?' for the email registration and benefit screens.
 */
package pe.jaltavex.portales.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import pe.jaltavex.portales.features.splash.ui.ApparkaSplashScreen

/**
 * Takes the controller from the caller rather than creating one, so code outside this graph can
 * navigate on the same back stack.
 */
@Composable
fun ApparkaNavigation(
    navController: NavHostController
){

    // startDestination must equal one of the routes below character for character; the splash
    // route is what a fresh back stack shows first.
    NavHost(navController = navController, startDestination = "SplashScreen"){
        composable(route = "SplashScreen") {
            ApparkaSplashScreen(navController)
        }
        composable(route = "WelcomeScreen") {
            welcomeScreen(navController=navController)
        }

        composable(route = "LoginScreen") {
            loginScreen(navController=navController)
        }
        composable(route = "RegisterScreen") {
            registerScreen(navController = navController)
        }

        composable(
            route = "RegisterEmailScreen?googleId={googleId}&names={names}&lastName={lastName}&mail={mail}",
            arguments = listOf(
                navArgument(name = "googleId") {
                    type = NavType.StringType
                    // Marked nullable, so null is an accepted value for each of the four
                    // arguments.
                    nullable = true
                },
                navArgument(name = "names") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument(name = "lastName") {
                    type = NavType.StringType
                    nullable = true
                },
                navArgument(name = "mail") {
                    type = NavType.StringType
                    nullable = true
                }
            )
        ) {
            // The back stack entry is not passed on here; only the controller reaches the screen.
            registerEmailScreen(navController = navController)
        }

        composable(route = "HomeScreen") {
            homeScreen(navController = navController)
        }

        composable(route = "ForgetScreen"){
            forgetScreen(navController = navController)
        }

        composable(route = "HelpScreen"){
            helpScreen(navController = navController)
        }

        composable(route = "StationsMapScreen"){
            stationsMapScreen(navController = navController)
        }

        composable(route = "MovementsScreen"){
            movementsScreen(navController = navController)
        }

        composable(route = "PaymentMenuScreen"){
            paymentMenuScreen(navController=navController)
        }
        composable(route = "WalletScreen"){
            walletScreen(navController = navController)
        }
        composable(route = "CardsScreen"){
            cardsScreen(navController = navController)
        }
        // Routes are matched exactly, so callers must use this spelling of the route.
        composable(route = "InvoceDetailsScreen"){
            invoceDetailsScreen(navController = navController)
        }
        composable(route = "WalletRechargeScreen"){
            walletRechargeScreen(navController = navController)
        }

        composable(route = "SuscriptorWelcomeScreen"){
            suscriptorWelcomeScreen(navController = navController)
        }

        composable(route = "SuscriptorMenuScreen"){
            suscriptorMenuScreen(navController = navController)
        }

        composable(route = "SuscriptorPaysScreen"){
            suscriptorPaysScreen(navController = navController)
        }

        composable(route = "SubscriptionAccountsScreen"){
            subscriptionAccountsScreen(navController = navController)
        }

        composable(route = "SoatMenuScreen"){
            soatMenuScreen(navController = navController)
        }

        composable(route = "SoatQueryScreen"){
            soatQueryScreen(navController = navController)
        }

        composable(route = "SoatNewScreen"){
            soatNewScreen(navController = navController)
        }

        composable(route = "EnUnaVehiclesScreen"){
            enUnaVehiclesScreen(navController = navController)
        }

        // IntType path arguments: "EnUnaAbonadoDetailScreen/12/345" gives playaId 12 and
        // contratoId 345, while a segment that is not an integer does not resolve to this
        // destination.
        composable(
            route = "EnUnaAbonadoDetailScreen/{playaId}/{contratoId}",
            arguments = listOf(
                navArgument("playaId") { type = NavType.IntType },
                navArgument("contratoId") { type = NavType.IntType }
            )
        ){
            enUnaAbonadoDetailScreen(navController = navController)
        }

        // All three integer segments are required and taken in order, e.g. "ScannerScreen/1/2/3"
        // gives actionId 1, titleId 2 and descriptionId 3.
        composable(
            route = "ScannerScreen/{actionId}/{titleId}/{descriptionId}",
            arguments = listOf(
                navArgument("actionId") { type = NavType.IntType },
                navArgument("titleId") { type = NavType.IntType },
                navArgument("descriptionId") { type = NavType.IntType }
            )
        ){
            scannerScreen(navController = navController)
        }

        composable(route = "TicketScannerScreen"){
            ticketScannerScreen(navController = navController)
        }

        // ticketId is kept as a string, so any text is accepted, but a '/' inside it would add a
        // segment and the route would no longer match.
        composable(
            route = "TicketScannerByTicketScreen/{ticketId}",
            arguments = listOf(
                navArgument("ticketId") { type = NavType.StringType }
            )
        ){
            ticketScannerByTicketScreen(navController = navController)
        }

        // isLogin is 1 (the profile completion after the first login) or 0, e.g. "ProfileScreen/1".
        composable(
            route = "ProfileScreen/{isLogin}",
            arguments = listOf(
                navArgument("isLogin") { type = NavType.IntType }
            )
        ){
            profileScreen(navController = navController)
        }

        composable(route = "MyCarsScreen"){
            myCarsScreen(navController = navController)
        }

        // Integer path argument, e.g. "HelpQuestionScreen/4" gives questionId 4.
        composable(
            route = "HelpQuestionScreen/{questionId}",
            arguments = listOf(
                navArgument("questionId") { type = NavType.IntType }
            )
        ){
            helpQuestionScreen(navController = navController)
        }

        composable(route = "HelpAdditionalScreen"){
            helpAdditionalScreen(navController = navController)
        }

        composable(route = "ReservaScreen"){
            reservaScreen(navController = navController)
        }

        composable(route = "SuscriptorRegisterScreen"){
            suscriptorRegisterScreen(navController = navController)
        }

        composable(route = "TicketLessScreen"){
            ticketLessScreen(navController = navController)
        }

        // Unlike every other destination here, this screen gets no controller, so it has no way to
        // navigate on its own.
        composable("TestScreen") {
            testScreen()
        }

        composable("ApparkilometrosScreen") {
            apparkilometrosScreen(navController = navController)
        }

        // puntos is a non-nullable Int query parameter with no default value, e.g.
        // "CanjearBeneficiosScreen?puntos=150".
        composable(
            route = "CanjearBeneficiosScreen?puntos={puntos}",
            arguments = listOf(
                navArgument("puntos") { type = NavType.IntType }
            )
        ) {
            canjearBeneficiosScreen(navController = navController)
        }

        composable("MisBeneficiosActivosScreen") {
            misBeneficiosActivosScreen(navController = navController)
        }

        // Carries the benefit's fields in the route, e.g.
        // "DetalleBeneficioScreen?id=3&nombre=Lavado&costAkm=200&imagen=x". id and costAkm must
        // parse as integers, and string values containing '&', '?' or '=' need encoding to stay in
        // their own parameter.
        composable(
            route = "DetalleBeneficioScreen?id={id}&nombre={nombre}&costAkm={costAkm}&imagen={imagen}",
            arguments = listOf(
                navArgument("id") { type = NavType.IntType },
                navArgument("nombre") { type = NavType.StringType },
                navArgument("costAkm") { type = NavType.IntType },
                navArgument("imagen") { type = NavType.StringType }
            )
        ) {
            detalleBeneficioScreen(navController = navController)
        }

        composable("CtrlPassScreen") {
            ctrlPassScreen(navController = navController)
        }

        // This route differs from "CtrlPassScreen" above in letter case and in its suffix, so the
        // two strings cannot be used interchangeably.
        composable("CtrlpassSubscriptorScreen") {
            ctrlpassSubscriptorScreen(navController = navController)
        }

    }
}
