/*
 * Lists the app's screens and turns a navigation route string back into its screen. fromRoute
 * takes the text before the first slash, so any arguments after it are ignored, and compares that
 * text with each entry's name. A null route yields SplashScreen, and any other unmatched text
 * throws. A new entry needs its own branch in fromRoute, or routes naming it will throw.
 */
package pe.jaltavex.portales.navigation

/**
 * The entry names double as route prefixes, so renaming an entry changes the route text that
 * fromRoute accepts.
 */
enum class ApparkaScreens() {
    SplashScreen,
    WelcomeScreen,
    RegisterScreen,
    RegisterEmailScreen,
    HomeScreen,
    LoginScreen,
    ForgetScreen,
    HelpScreen,
    TicketScannerScreen,
    TicketScannerByTicketScreen,
    StationsMapScreen,
    MovementsScreen,
    PaymentMenuScreen,
    WalletScreen,
    WalletRechargeScreen,
    CardsScreen,
    InvoceDetailsScreen,
    SuscriptorWelcomeScreen,
    SuscriptorMenuScreen,
    SuscriptorPaysScreen,
    SubscriptionAccountsScreen,
    SoatMenuScreen,
    SoatQueryScreen,
    SoatNewScreen,
    EnUnaVehiclesScreen,
    EnUnaAbonadoDetailScreen,
    ScannerScreen,
    ProfileScreen,
    MyCarsScreen,
    HelpQuestionScreen,
    HelpAdditionalScreen,
    ReservaScreen,
    TestScreen,
    SuscriptorRegisterScreen,
    TicketLessScreen,
    ApparkilometrosScreen,
    CanjearBeneficiosScreen,
    DetalleBeneficioScreen,
    MisBeneficiosActivosScreen,

    // CtrlPass
    CtrlPassScreen,
    /**
     * The semicolon ends the entry list so the companion object can follow.
     */
    CtrlpassSubscriptorScreen
    ;
    companion object {
        /**
         * Worked example: "ProfileScreen/42" becomes "ProfileScreen" and returns ProfileScreen,
         * while a route with no slash is compared whole. Matching is exact and case-sensitive.
         */
        fun fromRoute(route: String?): ApparkaScreens =
            when(route?.substringBefore("/")) {
                // Branch order does not matter because enum names are unique, so at most one
                // branch can match.
                SplashScreen.name -> SplashScreen
                WelcomeScreen.name -> WelcomeScreen
                RegisterScreen.name -> RegisterScreen
                RegisterEmailScreen.name -> RegisterEmailScreen
                HomeScreen.name -> HomeScreen
                LoginScreen.name -> LoginScreen
                ForgetScreen.name -> ForgetScreen
                HelpScreen.name -> HelpScreen
                TicketScannerScreen.name -> TicketScannerScreen
                TicketScannerByTicketScreen.name -> TicketScannerByTicketScreen
                StationsMapScreen.name -> StationsMapScreen
                MovementsScreen.name -> MovementsScreen
                PaymentMenuScreen.name -> PaymentMenuScreen
                WalletScreen.name -> WalletScreen
                WalletRechargeScreen.name -> WalletRechargeScreen
                CardsScreen.name -> CardsScreen
                InvoceDetailsScreen.name -> InvoceDetailsScreen
                SuscriptorWelcomeScreen.name -> SuscriptorWelcomeScreen
                SuscriptorMenuScreen.name -> SuscriptorMenuScreen
                SuscriptorPaysScreen.name -> SuscriptorPaysScreen
                SubscriptionAccountsScreen.name -> SubscriptionAccountsScreen

                SoatMenuScreen.name -> SoatMenuScreen
                SoatQueryScreen.name -> SoatQueryScreen
                SoatNewScreen.name -> SoatNewScreen

                EnUnaVehiclesScreen.name -> EnUnaVehiclesScreen
                EnUnaAbonadoDetailScreen.name -> EnUnaAbonadoDetailScreen

                ScannerScreen.name -> ScannerScreen

                ProfileScreen.name -> ProfileScreen
                MyCarsScreen.name -> MyCarsScreen
                HelpQuestionScreen.name -> HelpQuestionScreen
                HelpAdditionalScreen.name -> HelpAdditionalScreen

                // Reserva
                ReservaScreen.name -> ReservaScreen

                TestScreen.name -> TestScreen
                SuscriptorRegisterScreen.name -> SuscriptorRegisterScreen
                TicketLessScreen.name -> TicketLessScreen
                ApparkilometrosScreen.name -> ApparkilometrosScreen
                CanjearBeneficiosScreen.name -> CanjearBeneficiosScreen
                DetalleBeneficioScreen.name -> DetalleBeneficioScreen
                MisBeneficiosActivosScreen.name -> MisBeneficiosActivosScreen

                //CtrlPass
                CtrlPassScreen.name -> CtrlPassScreen
                CtrlpassSubscriptorScreen.name -> CtrlpassSubscriptorScreen
                // Reached only when route itself is null, because substringBefore on a non-null
                // string never returns null.
                null -> SplashScreen
                else -> {
                    // Thrown for any unlisted prefix, including an empty route or "homescreen"
                    // written in a different case.
                    throw IllegalArgumentException("Route ${route} is not recognized")
                }
        }
    }
}
