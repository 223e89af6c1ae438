/*
 * Wires together the app's object graph. A root singleton component builds the shared services,
 * API clients and repositories. Nested components for the retained activity scope, activities,
 * fragments, views, services and ViewModels hold references to their parents. Each builder checks
 * its one or two required inputs before constructing the matching component. When an activity or
 * fragment asks Hilt for a ViewModel, Hilt receives a key map and a ViewModel component builder; a
 * per-ViewModel component is then built with the SavedStateHandle, and an integer-keyed switch
 * calls the right constructor. Singleton bindings go through a second switch, each behind
 * DoubleCheck so the first get() builds the value and later calls reuse it, while use cases handed
 * to ViewModels are built anew on every call.
 */
package pe.jaltavex.portales;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.selrinix.selrinix_pw_sdk.data.repository.ModuleRepository;
import com.selrinix.selrinix_pw_sdk.di.AppModule_ProvideApiClientFactory;
import com.selrinix.selrinix_pw_sdk.di.AppModule_ProvideIODispatcherFactory;
import com.selrinix.selrinix_pw_sdk.di.AppModule_ProvideOkHttpClientFactory;
import com.selrinix.selrinix_pw_sdk.di.remote.ModuleRemote;
import com.selrinix.selrinix_pw_sdk.di.remote.WebService;
import com.selrinix.selrinix_pw_sdk.domain.usecases.EventUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.GetTokenUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentCardUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.PaymentYapeUseCase;
import com.selrinix.selrinix_pw_sdk.domain.usecases.SendLoadUseCase;
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsFragment;
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsViewModel;
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsViewModel_HiltModules;
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.selrinix.selrinix_pw_sdk.ui.fullscreend.ContainerActivity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

import pe.jaltavex.portales.application.usescases.AbonadoUseCase;
import pe.jaltavex.portales.application.usescases.ApparkilometrosUseCase;
import pe.jaltavex.portales.application.usescases.CardTokenUseCase;
import pe.jaltavex.portales.application.usescases.CarsUseCase;
import pe.jaltavex.portales.application.usescases.CtrlPassSubscriptorUseCase;
import pe.jaltavex.portales.application.usescases.CtrlPassUseCase;
import pe.jaltavex.portales.application.usescases.EnUnaAbonadoUseCase;
import pe.jaltavex.portales.application.usescases.EnUnaEventualUseCase;
import pe.jaltavex.portales.application.usescases.ListMovementsUseCase;
import pe.jaltavex.portales.application.usescases.LoginUseCase;
import pe.jaltavex.portales.application.usescases.OperationUseCase;
import pe.jaltavex.portales.application.usescases.ProductsUseCase;
import pe.jaltavex.portales.application.usescases.ProfileUseCase;
import pe.jaltavex.portales.application.usescases.ReservaUseCase;
import pe.jaltavex.portales.application.usescases.SoatUseCase;
import pe.jaltavex.portales.application.usescases.StationListUseCase;
import pe.jaltavex.portales.application.usescases.TicketLessUseCase;
import pe.jaltavex.portales.application.usescases.TicketUseCase;
import pe.jaltavex.portales.application.usescases.WalletUsesCases;
import pe.jaltavex.portales.di.AppModule_GetGoogleSignInClientFactory;
import pe.jaltavex.portales.di.AppModule_GetPlacesClientFactory;
import pe.jaltavex.portales.di.AppModule_ProvideApparkilometrosApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideApparkilometrosRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideBalanceApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideCardApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideCarsApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideContratoApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideControlPassApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideCtrlPassRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideCtrlPassSubscriptorRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideDataStoreFactory;
import pe.jaltavex.portales.di.AppModule_ProvideDeviceIdFactory;
import pe.jaltavex.portales.di.AppModule_ProvideEnUnaAbonadoApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideEnUnaEventualApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideGsonFactory;
import pe.jaltavex.portales.di.AppModule_ProvideHouseApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideHttpClientFactory;
import pe.jaltavex.portales.di.AppModule_ProvideSelrinixManagerFactory;
import pe.jaltavex.portales.di.AppModule_ProvideLocationApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideLocationRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideMyCarsRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideOperationApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideOperationRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideProductoRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideProductosApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideProfileApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideProfileRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideReservaRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideReservasApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideSessionManagerFactory;
import pe.jaltavex.portales.di.AppModule_ProvideSoatApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideStringResourceProviderFactory;
import pe.jaltavex.portales.di.AppModule_ProvideTerminoApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideTerminoRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideTickeLessRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideTicketApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideTicketLessApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideUserApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideUserRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideVersionApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideVersionRepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvideWalletApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideWeb20ApiFactory;
import pe.jaltavex.portales.di.AppModule_ProvideWeb20RepositoryFactory;
import pe.jaltavex.portales.di.AppModule_ProvidesLocationTrackerFactory;
import pe.jaltavex.portales.features.apparkilometros.data.ApparkilometrosRepository;
import pe.jaltavex.portales.features.apparkilometros.ui.ApparkilometrosViewModel;
import pe.jaltavex.portales.features.apparkilometros.ui.ApparkilometrosViewModel_HiltModules;
import pe.jaltavex.portales.features.apparkilometros.ui.ApparkilometrosViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.apparkilometros.ui.ApparkilometrosViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.apparkilometros.ui.CanjearBeneficiosViewModel;
import pe.jaltavex.portales.features.apparkilometros.ui.CanjearBeneficiosViewModel_HiltModules;
import pe.jaltavex.portales.features.apparkilometros.ui.CanjearBeneficiosViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.apparkilometros.ui.CanjearBeneficiosViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.apparkilometros.ui.DetalleBeneficioViewModel;
import pe.jaltavex.portales.features.apparkilometros.ui.DetalleBeneficioViewModel_HiltModules;
import pe.jaltavex.portales.features.apparkilometros.ui.DetalleBeneficioViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.apparkilometros.ui.DetalleBeneficioViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.apparkilometros.ui.MisBeneficiosActivosViewModel;
import pe.jaltavex.portales.features.apparkilometros.ui.MisBeneficiosActivosViewModel_HiltModules;
import pe.jaltavex.portales.features.apparkilometros.ui.MisBeneficiosActivosViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.apparkilometros.ui.MisBeneficiosActivosViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.cards.data.CardRepository;
import pe.jaltavex.portales.features.cards.ui.CardViewModel;
import pe.jaltavex.portales.features.cards.ui.CardViewModel_HiltModules;
import pe.jaltavex.portales.features.cards.ui.CardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.cards.ui.CardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.ctrlpass.data.CtrlPassRepository;
import pe.jaltavex.portales.features.ctrlpass.ui.CtrlPassViewModel;
import pe.jaltavex.portales.features.ctrlpass.ui.CtrlPassViewModel_HiltModules;
import pe.jaltavex.portales.features.ctrlpass.ui.CtrlPassViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.ctrlpass.ui.CtrlPassViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.ctrlpassSubscriptor.data.CtrlPassSubscriptorRepository;
import pe.jaltavex.portales.features.ctrlpassSubscriptor.ui.CtrlPassSubscriptorViewModel;
import pe.jaltavex.portales.features.ctrlpassSubscriptor.ui.CtrlPassSubscriptorViewModel_HiltModules;
import pe.jaltavex.portales.features.ctrlpassSubscriptor.ui.CtrlPassSubscriptorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.ctrlpassSubscriptor.ui.CtrlPassSubscriptorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.enuna.data.abonado.EnUnaAbonadoRepository;
import pe.jaltavex.portales.features.enuna.data.eventual.EnUnaEventualRepository;
import pe.jaltavex.portales.features.enuna.ui.abonado.EnUnaAbonadoViewModel;
import pe.jaltavex.portales.features.enuna.ui.abonado.EnUnaAbonadoViewModel_HiltModules;
import pe.jaltavex.portales.features.enuna.ui.abonado.EnUnaAbonadoViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.enuna.ui.abonado.EnUnaAbonadoViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.enuna.ui.eventual.EnUnaEventualViewModel;
import pe.jaltavex.portales.features.enuna.ui.eventual.EnUnaEventualViewModel_HiltModules;
import pe.jaltavex.portales.features.enuna.ui.eventual.EnUnaEventualViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.enuna.ui.eventual.EnUnaEventualViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.forgetPassword.data.ForgetRepository;
import pe.jaltavex.portales.features.forgetPassword.ui.ForgetViewModel;
import pe.jaltavex.portales.features.forgetPassword.ui.ForgetViewModel_HiltModules;
import pe.jaltavex.portales.features.forgetPassword.ui.ForgetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.forgetPassword.ui.ForgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.helpCenter.ui.HelpCenterViewModel;
import pe.jaltavex.portales.features.helpCenter.ui.HelpCenterViewModel_HiltModules;
import pe.jaltavex.portales.features.helpCenter.ui.HelpCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.helpCenter.ui.HelpCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.helpCenter.ui.HelpQuestionViewModel;
import pe.jaltavex.portales.features.helpCenter.ui.HelpQuestionViewModel_HiltModules;
import pe.jaltavex.portales.features.helpCenter.ui.HelpQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.helpCenter.ui.HelpQuestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.home.data.ProductoRepository;
import pe.jaltavex.portales.features.home.data.TerminoRepository;
import pe.jaltavex.portales.features.home.ui.HomeViewModel;
import pe.jaltavex.portales.features.home.ui.HomeViewModel_HiltModules;
import pe.jaltavex.portales.features.home.ui.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.home.ui.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.invoce.data.ProfileRepository;
import pe.jaltavex.portales.features.invoce.ui.InvoceDetailsViewModel;
import pe.jaltavex.portales.features.invoce.ui.InvoceDetailsViewModel_HiltModules;
import pe.jaltavex.portales.features.invoce.ui.InvoceDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.invoce.ui.InvoceDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.login.data.UserRepository;
import pe.jaltavex.portales.features.login.ui.LoginViewModel;
import pe.jaltavex.portales.features.login.ui.LoginViewModel_HiltModules;
import pe.jaltavex.portales.features.login.ui.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.login.ui.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.movimientos.data.MovementRepository;
import pe.jaltavex.portales.features.movimientos.ui.MovementsViewModel;
import pe.jaltavex.portales.features.movimientos.ui.MovementsViewModel_HiltModules;
import pe.jaltavex.portales.features.movimientos.ui.MovementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.movimientos.ui.MovementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.myCars.data.MyCarsRepository;
import pe.jaltavex.portales.features.myCars.ui.MyCarsViewModel;
import pe.jaltavex.portales.features.myCars.ui.MyCarsViewModel_HiltModules;
import pe.jaltavex.portales.features.myCars.ui.MyCarsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.myCars.ui.MyCarsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.operations.repository.OperationRepository;
import pe.jaltavex.portales.features.profile.ui.ProfileViewModel;
import pe.jaltavex.portales.features.profile.ui.ProfileViewModel_HiltModules;
import pe.jaltavex.portales.features.profile.ui.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.profile.ui.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.register.ui.RegisterViewModel;
import pe.jaltavex.portales.features.register.ui.RegisterViewModel_HiltModules;
import pe.jaltavex.portales.features.register.ui.RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.register.ui.RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.registerUser.data.SignUpRepository;
import pe.jaltavex.portales.features.registerUser.ui.RegisterEmailViewModel;
import pe.jaltavex.portales.features.registerUser.ui.RegisterEmailViewModel_HiltModules;
import pe.jaltavex.portales.features.registerUser.ui.RegisterEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.registerUser.ui.RegisterEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.reservas.data.ReservaRepository;
import pe.jaltavex.portales.features.reservas.ui.ReservaViewModel;
import pe.jaltavex.portales.features.reservas.ui.ReservaViewModel_HiltModules;
import pe.jaltavex.portales.features.reservas.ui.ReservaViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.reservas.ui.ReservaViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.scanner.model.ScannerViewModel;
import pe.jaltavex.portales.features.scanner.model.ScannerViewModel_HiltModules;
import pe.jaltavex.portales.features.scanner.model.ScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.scanner.model.ScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.shared.web20.data.Web20Repository;
import pe.jaltavex.portales.features.soat.data.SoatRepository;
import pe.jaltavex.portales.features.soat.ui.menu.SoatMenuViewModel;
import pe.jaltavex.portales.features.soat.ui.menu.SoatMenuViewModel_HiltModules;
import pe.jaltavex.portales.features.soat.ui.menu.SoatMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.soat.ui.menu.SoatMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.soat.ui.query.SoatQueryViewModel;
import pe.jaltavex.portales.features.soat.ui.query.SoatQueryViewModel_HiltModules;
import pe.jaltavex.portales.features.soat.ui.query.SoatQueryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.soat.ui.query.SoatQueryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.soat.ui.register.SoatNewViewModel;
import pe.jaltavex.portales.features.soat.ui.register.SoatNewViewModel_HiltModules;
import pe.jaltavex.portales.features.soat.ui.register.SoatNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.soat.ui.register.SoatNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.splash.data.VersionRepository;
import pe.jaltavex.portales.features.splash.ui.ApparkaSplashViewModel;
import pe.jaltavex.portales.features.splash.ui.ApparkaSplashViewModel_HiltModules;
import pe.jaltavex.portales.features.splash.ui.ApparkaSplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.splash.ui.ApparkaSplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.stationsMaps.data.LocationRepository;
import pe.jaltavex.portales.features.stationsMaps.data.PlaceRepository;
import pe.jaltavex.portales.features.stationsMaps.ui.StationsMapsViewModel;
import pe.jaltavex.portales.features.stationsMaps.ui.StationsMapsViewModel_HiltModules;
import pe.jaltavex.portales.features.stationsMaps.ui.StationsMapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.stationsMaps.ui.StationsMapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.data.AbonadoRepository;
import pe.jaltavex.portales.features.suscriptor.ui.menu.SuscriptorMenuViewModel;
import pe.jaltavex.portales.features.suscriptor.ui.menu.SuscriptorMenuViewModel_HiltModules;
import pe.jaltavex.portales.features.suscriptor.ui.menu.SuscriptorMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.ui.menu.SuscriptorMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.ui.pays.SuscriptorPaysViewModel;
import pe.jaltavex.portales.features.suscriptor.ui.pays.SuscriptorPaysViewModel_HiltModules;
import pe.jaltavex.portales.features.suscriptor.ui.pays.SuscriptorPaysViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.ui.pays.SuscriptorPaysViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel;
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel_HiltModules;
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.ui.subscription.SubscriptionAccountsViewModel;
import pe.jaltavex.portales.features.suscriptor.ui.subscription.SubscriptionAccountsViewModel_HiltModules;
import pe.jaltavex.portales.features.suscriptor.ui.subscription.SubscriptionAccountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.ui.subscription.SubscriptionAccountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.ui.welcome.SuscriptorWelcomeViewModel;
import pe.jaltavex.portales.features.suscriptor.ui.welcome.SuscriptorWelcomeViewModel_HiltModules;
import pe.jaltavex.portales.features.suscriptor.ui.welcome.SuscriptorWelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.suscriptor.ui.welcome.SuscriptorWelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.test.TestViewModel;
import pe.jaltavex.portales.features.test.TestViewModel_HiltModules;
import pe.jaltavex.portales.features.test.TestViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.test.TestViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.ticketScannerScreen.data.TicketRepository;
import pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerViewModel;
import pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerViewModel_HiltModules;
import pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.ticketless.data.TicketLessRepository;
import pe.jaltavex.portales.features.ticketless.ui.TicketLessViewModel;
import pe.jaltavex.portales.features.ticketless.ui.TicketLessViewModel_HiltModules;
import pe.jaltavex.portales.features.ticketless.ui.TicketLessViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.ticketless.ui.TicketLessViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.wallet.data.WalletRepository;
import pe.jaltavex.portales.features.wallet.ui.information.WalletViewModel;
import pe.jaltavex.portales.features.wallet.ui.information.WalletViewModel_HiltModules;
import pe.jaltavex.portales.features.wallet.ui.information.WalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.wallet.ui.information.WalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.wallet.ui.recharge.WalletRechargeViewModel;
import pe.jaltavex.portales.features.wallet.ui.recharge.WalletRechargeViewModel_HiltModules;
import pe.jaltavex.portales.features.wallet.ui.recharge.WalletRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.wallet.ui.recharge.WalletRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.features.welcome.WelcomeViewModel;
import pe.jaltavex.portales.features.welcome.WelcomeViewModel_HiltModules;
import pe.jaltavex.portales.features.welcome.WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.features.welcome.WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.managers.SelrinixManager;
import pe.jaltavex.portales.managers.SessionErrorManager;
import pe.jaltavex.portales.managers.SessionErrorViewModel;
import pe.jaltavex.portales.managers.SessionErrorViewModel_HiltModules;
import pe.jaltavex.portales.managers.SessionErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import pe.jaltavex.portales.managers.SessionErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import pe.jaltavex.portales.managers.SessionManager;
import pe.jaltavex.portales.managers.StringResourceProvider;
import pe.jaltavex.portales.managers.location.LocationTracker;
import pe.jaltavex.portales.network.AbonadoApi;
import pe.jaltavex.portales.network.ApparkilometrosApi;
import pe.jaltavex.portales.network.BalanceApi;
import pe.jaltavex.portales.network.CardApi;
import pe.jaltavex.portales.network.CarsApi;
import pe.jaltavex.portales.network.ControlPassApi;
import pe.jaltavex.portales.network.EnUnaAbonadoApi;
import pe.jaltavex.portales.network.EnUnaEventualApi;
import pe.jaltavex.portales.network.HouseApi;
import pe.jaltavex.portales.network.LocationApi;
import pe.jaltavex.portales.network.OperationApi;
import pe.jaltavex.portales.network.ProductoApi;
import pe.jaltavex.portales.network.ProfileApi;
import pe.jaltavex.portales.network.ReservasApi;
import pe.jaltavex.portales.network.SoatApi;
import pe.jaltavex.portales.network.TerminoApi;
import pe.jaltavex.portales.network.TicketApi;
import pe.jaltavex.portales.network.TicketLessApi;
import pe.jaltavex.portales.network.UserApi;
import pe.jaltavex.portales.network.VersionApi;
import pe.jaltavex.portales.network.WalletApi;
import pe.jaltavex.portales.network.Web20Api;

/**
 * Entry point for the root component; it is never instantiated and exposes only builder(). The two
 * suppressed warnings cover the unchecked casts to T inside the SwitchingProvider switches and the
 * raw Provider casts used when typed provider fields go into maps of Provider<ViewModel>.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApparkaApplication_HiltComponents_SingletonC {
  // Private so the root component can only be obtained through builder() followed by
  // Builder.build().
  private DaggerApparkaApplication_HiltComponents_SingletonC() {
  }

  // Returns a fresh Builder on each call; nothing is shared between builders, so building twice
  // would give two independent singleton graphs, each with its own cached instances.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the single required input, the ApplicationContextModule, which every Context-based or
  // Application-based binding in SingletonCImpl reads from.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() refuses to proceed in that
     * state.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null immediately with the NullPointerException from Preconditions.checkNotNull, so a
     * bad argument fails at this call rather than later inside some provider. Calling it a second
     * time simply overwrites the earlier module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException if the context module was never set. Constructing
     * SingletonCImpl only installs providers: no service, API client or repository is created
     * until something calls get() on the provider that holds it.
     */
    public ApparkaApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builder for the component of a view hosted inside a fragment. It is created by
  // FragmentCImpl.viewWithFragmentComponentBuilder(), carries the four parent components it came
  // from, and needs only the View itself from the caller.
  private static final class ViewWithFragmentCBuilder implements ApparkaApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The one caller-supplied input; it is checked twice, for null in view(...) and for having
     * been set at all in build().
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Null is rejected at once, and the builder returns itself so view(...).build() can be chained
     * in a single expression.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Fails with IllegalStateException if view(...) was never called; otherwise passes the same
     * four parent references on to the new component.
     */
    @Override
    public ApparkaApplication_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builder for a view component attached directly to an activity. Unlike ViewWithFragmentCBuilder
  // it holds no FragmentCImpl, which is the only thing distinguishing the two paths.
  private static final class ViewCBuilder implements ApparkaApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Same rule as the fragment variant: the View must have been supplied first, or this throws
     * IllegalStateException.
     */
    @Override
    public ApparkaApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds the per-ViewModel component. ActivityCImpl passes a new one of these to Hilt together
  // with the key map; the SavedStateHandle and ViewModelLifecycle for the ViewModel being created
  // are set on it, and then build() is called.
  private static final class ViewModelCBuilder implements ApparkaApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is rejected here. The handle stored ends up in ViewModelCImpl.savedStateHandle, which
     * case 36 of the ViewModel switch passes on to TicketScannerViewModel.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both inputs are required; a missing one throws IllegalStateException naming its class, with
     * SavedStateHandle checked first. A new ViewModelCImpl is returned on every call, so each
     * created ViewModel gets a component of its own.
     */
    @Override
    public ApparkaApplication_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builder for an activity component, obtained from
  // ActivityRetainedCImpl.activityComponentBuilder(); every activity component built through it
  // shares the retained and singleton parents that builder was given.
  private static final class ActivityCBuilder implements ApparkaApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException unless activity(...) was first called with a non-null Activity.
     */
    @Override
    public ApparkaApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builder for a fragment component, created by ActivityCImpl.fragmentComponentBuilder() with
  // that activity component as its direct parent.
  private static final class FragmentCBuilder implements ApparkaApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Requires the fragment to have been supplied; the new FragmentCImpl keeps the same three
     * parent references this builder was created with.
     */
    @Override
    public ApparkaApplication_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Component for a view hosted by a fragment. It stores references to all four ancestor
  // components and adds no bindings of its own.
  private static final class ViewWithFragmentCImpl extends ApparkaApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference, following the same pattern as the other components, where the field named
     * after the component is what gets handed to child builders and providers.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Component for a view attached directly to an activity; it keeps the singleton, retained and
  // activity parents and defines no bindings of its own.
  private static final class ViewCImpl extends ApparkaApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Activity-level component. Its work is to give Hilt the ViewModel key map plus a
  // ViewModelCBuilder, and to hand out builders for fragment and view children that inherit its
  // parents.
  private static final class ActivityCImpl extends ApparkaApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Creates a new factory object on each call from the key map and a fresh ViewModelCBuilder.
     * Hilt's ViewModel factory uses the key map to decide whether a requested class is one of the
     * injectable ViewModels, and the builder to create a ViewModelCImpl for it.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Names the ViewModel classes this activity may create through injection. Its 40 keys match,
     * entry for entry and in the same order, the 40 providers in
     * ViewModelCImpl.getHiltViewModelMap, so adding a ViewModel means adding it to both maps.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Each key is a class-name string held by a LazyMapKey class, and LazyClassKeyMap allows
      // lookups by Class against those strings. The capacity hint of 40 equals the entry count.
      // ImmutableMap.Builder.build() throws IllegalArgumentException if two puts use the same key,
      // so a line copied without changing its key makes this method fail whenever it runs.
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(40).put(ApparkaSplashViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ApparkaSplashViewModel_HiltModules.KeyModule.provide()).put(ApparkilometrosViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ApparkilometrosViewModel_HiltModules.KeyModule.provide()).put(CanjearBeneficiosViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CanjearBeneficiosViewModel_HiltModules.KeyModule.provide()).put(CardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CardViewModel_HiltModules.KeyModule.provide()).put(CtrlPassSubscriptorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CtrlPassSubscriptorViewModel_HiltModules.KeyModule.provide()).put(CtrlPassViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CtrlPassViewModel_HiltModules.KeyModule.provide()).put(DetalleBeneficioViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DetalleBeneficioViewModel_HiltModules.KeyModule.provide()).put(EnUnaAbonadoViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnUnaAbonadoViewModel_HiltModules.KeyModule.provide()).put(EnUnaEventualViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EnUnaEventualViewModel_HiltModules.KeyModule.provide()).put(ForgetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ForgetViewModel_HiltModules.KeyModule.provide()).put(HelpCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HelpCenterViewModel_HiltModules.KeyModule.provide()).put(HelpQuestionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HelpQuestionViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(InvoceDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, InvoceDetailsViewModel_HiltModules.KeyModule.provide()).put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide()).put(MisBeneficiosActivosViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MisBeneficiosActivosViewModel_HiltModules.KeyModule.provide()).put(MovementsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MovementsViewModel_HiltModules.KeyModule.provide()).put(MyCarsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MyCarsViewModel_HiltModules.KeyModule.provide()).put(PaymentsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentsViewModel_HiltModules.KeyModule.provide()).put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide()).put(RegisterEmailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterEmailViewModel_HiltModules.KeyModule.provide()).put(RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterViewModel_HiltModules.KeyModule.provide()).put(ReservaViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReservaViewModel_HiltModules.KeyModule.provide()).put(ScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ScannerViewModel_HiltModules.KeyModule.provide()).put(SessionErrorViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SessionErrorViewModel_HiltModules.KeyModule.provide()).put(SoatMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SoatMenuViewModel_HiltModules.KeyModule.provide()).put(SoatNewViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SoatNewViewModel_HiltModules.KeyModule.provide()).put(SoatQueryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SoatQueryViewModel_HiltModules.KeyModule.provide()).put(StationsMapsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, StationsMapsViewModel_HiltModules.KeyModule.provide()).put(SubscriptionAccountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SubscriptionAccountsViewModel_HiltModules.KeyModule.provide()).put(SubscriptorRegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SubscriptorRegisterViewModel_HiltModules.KeyModule.provide()).put(SuscriptorMenuViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SuscriptorMenuViewModel_HiltModules.KeyModule.provide()).put(SuscriptorPaysViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SuscriptorPaysViewModel_HiltModules.KeyModule.provide()).put(SuscriptorWelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SuscriptorWelcomeViewModel_HiltModules.KeyModule.provide()).put(TestViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TestViewModel_HiltModules.KeyModule.provide()).put(TicketLessViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TicketLessViewModel_HiltModules.KeyModule.provide()).put(TicketScannerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TicketScannerViewModel_HiltModules.KeyModule.provide()).put(WalletRechargeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WalletRechargeViewModel_HiltModules.KeyModule.provide()).put(WalletViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WalletViewModel_HiltModules.KeyModule.provide()).put(WelcomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WelcomeViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Returns a new builder per call. The builder captures only the singleton and retained
     * parents, not this activity component, because ViewModelCImpl has no field for an activity
     * component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Every fragment component built from this shares this activity component as its parent, which
     * is how its getHiltInternalFactoryFactory reaches the same key map.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Creates a builder for a view attached directly to this activity; the view itself is supplied
     * later through ViewCBuilder.view(...).
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Empty body: calling it assigns nothing into the activity.
     */
    @Override
    public void injectContainerActivity(ContainerActivity containerActivity) {
    }

    /**
     * Empty body as well; nothing is written into the activity by this call.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }
  }

  // Fragment-level component. It keeps its activity component so that ViewModel creation inside a
  // fragment takes the same factory path as inside the activity.
  private static final class FragmentCImpl extends ApparkaApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the parent activity, so a fragment sees exactly the same 40 ViewModel keys and
     * gets a new ViewModelCBuilder tied to the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Passes this fragment component along as the fourth parent, which is what separates the
     * view-with-fragment path from the plain ViewCBuilder path.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty body, like the activity injectors: nothing is assigned into the fragment here.
     */
    @Override
    public void injectPaymentsFragment(PaymentsFragment paymentsFragment) {
    }
  }

  // One instance exists per ViewModel being created. Its constructor installs a provider for all
  // 40 ViewModel classes; the provider for the requested class is then taken from
  // getHiltViewModelMap and asked for an instance. Shared objects come from SingletonCImpl, while
  // most use cases are rebuilt by the private helper methods below each time a ViewModel needs
  // one.
  private static final class ViewModelCImpl extends ApparkaApplication_HiltComponents.ViewModelC {
    /**
     * Kept on the component because case 36 of SwitchingProvider reads it after construction; no
     * other ViewModel case takes the handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These 40 fields hold plain SwitchingProviders with no DoubleCheck around them, so each get()
     * constructs a new ViewModel object; keeping one instance alive is left to whoever requested
     * it.
     */
    private Provider<ApparkaSplashViewModel> apparkaSplashViewModelProvider;

    private Provider<ApparkilometrosViewModel> apparkilometrosViewModelProvider;

    private Provider<CanjearBeneficiosViewModel> canjearBeneficiosViewModelProvider;

    private Provider<CardViewModel> cardViewModelProvider;

    private Provider<CtrlPassSubscriptorViewModel> ctrlPassSubscriptorViewModelProvider;

    private Provider<CtrlPassViewModel> ctrlPassViewModelProvider;

    private Provider<DetalleBeneficioViewModel> detalleBeneficioViewModelProvider;

    private Provider<EnUnaAbonadoViewModel> enUnaAbonadoViewModelProvider;

    private Provider<EnUnaEventualViewModel> enUnaEventualViewModelProvider;

    private Provider<ForgetViewModel> forgetViewModelProvider;

    private Provider<HelpCenterViewModel> helpCenterViewModelProvider;

    private Provider<HelpQuestionViewModel> helpQuestionViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<InvoceDetailsViewModel> invoceDetailsViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MisBeneficiosActivosViewModel> misBeneficiosActivosViewModelProvider;

    private Provider<MovementsViewModel> movementsViewModelProvider;

    private Provider<MyCarsViewModel> myCarsViewModelProvider;

    private Provider<PaymentsViewModel> paymentsViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<RegisterEmailViewModel> registerEmailViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<ReservaViewModel> reservaViewModelProvider;

    private Provider<ScannerViewModel> scannerViewModelProvider;

    private Provider<SessionErrorViewModel> sessionErrorViewModelProvider;

    private Provider<SoatMenuViewModel> soatMenuViewModelProvider;

    private Provider<SoatNewViewModel> soatNewViewModelProvider;

    private Provider<SoatQueryViewModel> soatQueryViewModelProvider;

    private Provider<StationsMapsViewModel> stationsMapsViewModelProvider;

    private Provider<SubscriptionAccountsViewModel> subscriptionAccountsViewModelProvider;

    private Provider<SubscriptorRegisterViewModel> subscriptorRegisterViewModelProvider;

    private Provider<SuscriptorMenuViewModel> suscriptorMenuViewModelProvider;

    private Provider<SuscriptorPaysViewModel> suscriptorPaysViewModelProvider;

    private Provider<SuscriptorWelcomeViewModel> suscriptorWelcomeViewModelProvider;

    private Provider<TestViewModel> testViewModelProvider;

    private Provider<TicketLessViewModel> ticketLessViewModelProvider;

    private Provider<TicketScannerViewModel> ticketScannerViewModelProvider;

    private Provider<WalletRechargeViewModel> walletRechargeViewModelProvider;

    private Provider<WalletViewModel> walletViewModelProvider;

    private Provider<WelcomeViewModel> welcomeViewModelProvider;

    /**
     * Assigns the parents and the handle before initialize(...) runs. The SwitchingProviders
     * created there read viewModelCImpl and savedStateHandle only when get() is called, so all of
     * these must be set before any provider is used.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // getHiltViewModelMap reads the provider fields that initialize assigns, so this call has to
      // finish before that map is requested.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Builds a new LoginUseCase on every call from four singleton repositories: UserRepository,
     * ForgetRepository, the SignUpRepository stored under provideProfileRepositoryProvider, and
     * VersionRepository. Six ViewModels call it (cases 0, 9, 14, 20, 21 and 39); each gets its own
     * use case object while the repositories underneath are shared.
     */
    private LoginUseCase loginUseCase() {
      return new LoginUseCase(singletonCImpl.provideUserRepositoryProvider.get(), singletonCImpl.forgetRepositoryProvider.get(), singletonCImpl.provideProfileRepositoryProvider.get(), singletonCImpl.provideVersionRepositoryProvider.get());
    }

    /**
     * A fresh wrapper around the cached ApparkilometrosRepository on each call; cases 1, 2, 6, 12
     * and 15 each receive a separate instance built over that one repository.
     */
    private ApparkilometrosUseCase apparkilometrosUseCase() {
      return new ApparkilometrosUseCase(singletonCImpl.provideApparkilometrosRepositoryProvider.get());
    }

    /**
     * Called from many ViewModel cases, often alongside other use cases. For example, case 8 gets
     * three new use cases at once (eventual, abonado and card token), each over its own singleton
     * repository.
     */
    private CardTokenUseCase cardTokenUseCase() {
      return new CardTokenUseCase(singletonCImpl.cardRepositoryProvider.get());
    }

    /**
     * Wraps the cached OperationRepository. Every ViewModel that receives this use case (cases 3,
     * 22, 26, 30, 32, 36 and 37) also receives the SelrinixManager singleton.
     */
    private OperationUseCase operationUseCase() {
      return new OperationUseCase(singletonCImpl.provideOperationRepositoryProvider.get());
    }

    private EnUnaAbonadoUseCase enUnaAbonadoUseCase() {
      return new EnUnaAbonadoUseCase(singletonCImpl.enUnaAbonadoRepositoryProvider.get());
    }

    private EnUnaEventualUseCase enUnaEventualUseCase() {
      return new EnUnaEventualUseCase(singletonCImpl.enUnaEventualRepositoryProvider.get());
    }

    private WalletUsesCases walletUsesCases() {
      return new WalletUsesCases(singletonCImpl.walletRepositoryProvider.get());
    }

    /**
     * Combines three singleton repositories, ProductoRepository, TerminoRepository and
     * Web20Repository, each backed by its own API over the app OkHttpClient; a new ProductsUseCase
     * is built on each call.
     */
    private ProductsUseCase productsUseCase() {
      return new ProductsUseCase(singletonCImpl.provideProductoRepositoryProvider.get(), singletonCImpl.provideTerminoRepositoryProvider.get(), singletonCImpl.provideWeb20RepositoryProvider.get());
    }

    private ProfileUseCase profileUseCase() {
      return new ProfileUseCase(singletonCImpl.profileRepositoryProvider.get());
    }

    private CarsUseCase carsUseCase() {
      return new CarsUseCase(singletonCImpl.provideMyCarsRepositoryProvider.get());
    }

    /**
     * Wraps the cached SoatRepository; MyCarsViewModel, SoatNewViewModel and SoatQueryViewModel
     * each get their own instance.
     */
    private SoatUseCase soatUseCase() {
      return new SoatUseCase(singletonCImpl.soatRepositoryProvider.get());
    }

    /**
     * Not cached: each call builds a new ModuleRepository around the single ModuleRemote. Each of
     * the five SDK use cases below calls it, so one PaymentsViewModel ends up holding five
     * distinct ModuleRepository objects that all reach the same WebService and the same SDK
     * OkHttpClient.
     */
    private ModuleRepository moduleRepository() {
      return new ModuleRepository(singletonCImpl.moduleRemoteProvider.get());
    }

    /**
     * Takes its own repository from moduleRepository(), as do the four SDK use cases that follow;
     * none of them shares a repository object with another.
     */
    private GetTokenUseCase getTokenUseCase() {
      return new GetTokenUseCase(moduleRepository());
    }

    private SendLoadUseCase sendLoadUseCase() {
      return new SendLoadUseCase(moduleRepository());
    }

    private PaymentCardUseCase paymentCardUseCase() {
      return new PaymentCardUseCase(moduleRepository());
    }

    private PaymentYapeUseCase paymentYapeUseCase() {
      return new PaymentYapeUseCase(moduleRepository());
    }

    private EventUseCase eventUseCase() {
      return new EventUseCase(moduleRepository());
    }

    private ReservaUseCase reservaUseCase() {
      return new ReservaUseCase(singletonCImpl.provideReservaRepositoryProvider.get());
    }

    /**
     * Takes two singletons: LocationRepository, built on LocationApi over the app OkHttpClient,
     * and PlaceRepository, which wraps the PlacesClient rather than an HTTP API.
     */
    private StationListUseCase stationListUseCase() {
      return new StationListUseCase(singletonCImpl.provideLocationRepositoryProvider.get(), singletonCImpl.placeRepositoryProvider.get());
    }

    /**
     * Wraps AbonadoRepository, whose API is the binding stored as provideContratoApiProvider in
     * singleton case 59.
     */
    private AbonadoUseCase abonadoUseCase() {
      return new AbonadoUseCase(singletonCImpl.abonadoRepositoryProvider.get());
    }

    private TicketLessUseCase ticketLessUseCase() {
      return new TicketLessUseCase(singletonCImpl.provideTickeLessRepositoryProvider.get());
    }

    /**
     * Creates one SwitchingProvider per ViewModel, numbered 0 to 39. The number is the only link
     * between a field and its constructor call in SwitchingProvider.get(), so a new ViewModel
     * needs a new field, an unused id here, a matching case, and an entry in both key maps.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Id 0 here has to stay equal to case 0 in the switch; swapping two ids would make the map
      // entry for one class hand out an instance of another.
      this.apparkaSplashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.apparkilometrosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.canjearBeneficiosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.cardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.ctrlPassSubscriptorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.ctrlPassViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.detalleBeneficioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.enUnaAbonadoViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.enUnaEventualViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.forgetViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.helpCenterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.helpQuestionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.invoceDetailsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.misBeneficiosActivosViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.movementsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.myCarsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.paymentsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.registerEmailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.registerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.reservaViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.scannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.sessionErrorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.soatMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.soatNewViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.soatQueryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.stationsMapsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.subscriptionAccountsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.subscriptorRegisterViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.suscriptorMenuViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.suscriptorPaysViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.suscriptorWelcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.testViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.ticketLessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.ticketScannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.walletRechargeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.walletViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      // Id 39 is the highest in use; any other value would fall into the default branch of the
      // switch and throw AssertionError.
      this.welcomeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
    }

    /**
     * Empty, but the constructor still calls it right after initialize, so any providers placed
     * here would be set before the component is returned.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
    }

    /**
     * The requested ViewModel class is looked up here and get() is called on the result. The raw
     * Provider casts are needed because each field is typed to its own ViewModel class while the
     * map's value type is javax.inject.Provider<ViewModel>.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Keys come from the BindsModule LazyMapKey holders, while getViewModelKeys uses the
      // KeyModule holders; both maps list the ViewModels in the same order. As there, a repeated
      // key makes ImmutableMap.Builder.build() throw IllegalArgumentException when this method
      // runs.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(40).put(ApparkaSplashViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) apparkaSplashViewModelProvider)).put(ApparkilometrosViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) apparkilometrosViewModelProvider)).put(CanjearBeneficiosViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) canjearBeneficiosViewModelProvider)).put(CardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) cardViewModelProvider)).put(CtrlPassSubscriptorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ctrlPassSubscriptorViewModelProvider)).put(CtrlPassViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ctrlPassViewModelProvider)).put(DetalleBeneficioViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) detalleBeneficioViewModelProvider)).put(EnUnaAbonadoViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) enUnaAbonadoViewModelProvider)).put(EnUnaEventualViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) enUnaEventualViewModelProvider)).put(ForgetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) forgetViewModelProvider)).put(HelpCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) helpCenterViewModelProvider)).put(HelpQuestionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) helpQuestionViewModelProvider)).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModelProvider)).put(InvoceDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) invoceDetailsViewModelProvider)).put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider)).put(MisBeneficiosActivosViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) misBeneficiosActivosViewModelProvider)).put(MovementsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) movementsViewModelProvider)).put(MyCarsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) myCarsViewModelProvider)).put(PaymentsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) paymentsViewModelProvider)).put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) profileViewModelProvider)).put(RegisterEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registerEmailViewModelProvider)).put(RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registerViewModelProvider)).put(ReservaViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) reservaViewModelProvider)).put(ScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) scannerViewModelProvider)).put(SessionErrorViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sessionErrorViewModelProvider)).put(SoatMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) soatMenuViewModelProvider)).put(SoatNewViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) soatNewViewModelProvider)).put(SoatQueryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) soatQueryViewModelProvider)).put(StationsMapsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) stationsMapsViewModelProvider)).put(SubscriptionAccountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) subscriptionAccountsViewModelProvider)).put(SubscriptorRegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) subscriptorRegisterViewModelProvider)).put(SuscriptorMenuViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) suscriptorMenuViewModelProvider)).put(SuscriptorPaysViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) suscriptorPaysViewModelProvider)).put(SuscriptorWelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) suscriptorWelcomeViewModelProvider)).put(TestViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) testViewModelProvider)).put(TicketLessViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ticketLessViewModelProvider)).put(TicketScannerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) ticketScannerViewModelProvider)).put(WalletRechargeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) walletRechargeViewModelProvider)).put(WalletViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) walletViewModelProvider)).put(WelcomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) welcomeViewModelProvider)).build());
    }

    /**
     * Always empty, so no ViewModel in this component is created through an assisted factory; each
     * one is resolved through getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Maps an integer id to the constructor call for one ViewModel. It keeps references to all
     * three component levels so each case can mix cached singletons, per-call use cases from
     * viewModelCImpl, and the SavedStateHandle.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction and matched against the case labels in get(); the values 0 through
       * 39 are handed out in ViewModelCImpl.initialize.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Builds a new ViewModel on every call. The unchecked cast to T is correct only while each
       * field is paired with the id of its own class. Singleton arguments come from DoubleCheck
       * providers and are shared across ViewModels; use-case arguments are new objects.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // pe.jaltavex.portales.features.splash.ui.ApparkaSplashViewModel 
          // Trace for id 0: loginUseCase() asks the four repository providers, and the first get()
          // on UserRepository runs singleton case 0, which pulls UserApi (case 1), the app
          // OkHttpClient (case 2), and through that SessionManager (case 3), GoogleSignInClient
          // (4), Gson (5) and SessionErrorManager (6). Later ViewModels reuse all of these.
          return (T) new ApparkaSplashViewModel(viewModelCImpl.loginUseCase(), singletonCImpl.provideSessionManagerProvider.get());

          case 1: // pe.jaltavex.portales.features.apparkilometros.ui.ApparkilometrosViewModel 
          return (T) new ApparkilometrosViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.apparkilometrosUseCase(), singletonCImpl.provideStringResourceProvider.get());

          case 2: // pe.jaltavex.portales.features.apparkilometros.ui.CanjearBeneficiosViewModel 
          return (T) new CanjearBeneficiosViewModel(viewModelCImpl.apparkilometrosUseCase(), singletonCImpl.provideStringResourceProvider.get());

          case 3: // pe.jaltavex.portales.features.cards.ui.CardViewModel 
          return (T) new CardViewModel(viewModelCImpl.cardTokenUseCase(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideStringResourceProvider.get(), singletonCImpl.provideSelrinixManagerProvider.get(), viewModelCImpl.operationUseCase());

          case 4: // pe.jaltavex.portales.features.ctrlpassSubscriptor.ui.CtrlPassSubscriptorViewModel 
          // Unlike most use cases here, CtrlPassSubscriptorUseCase comes from the singleton
          // component (case 19), so every CtrlPassSubscriptorViewModel shares one instance; the
          // same holds for CtrlPassUseCase, ListMovementsUseCase and TicketUseCase.
          return (T) new CtrlPassSubscriptorViewModel(singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.ctrlPassSubscriptorUseCaseProvider.get(), singletonCImpl.provideDeviceIdProvider.get());

          case 5: // pe.jaltavex.portales.features.ctrlpass.ui.CtrlPassViewModel 
          return (T) new CtrlPassViewModel(singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.ctrlPassUseCaseProvider.get(), singletonCImpl.provideStringResourceProvider.get(), singletonCImpl.provideDeviceIdProvider.get());

          case 6: // pe.jaltavex.portales.features.apparkilometros.ui.DetalleBeneficioViewModel 
          return (T) new DetalleBeneficioViewModel(viewModelCImpl.apparkilometrosUseCase(), singletonCImpl.provideStringResourceProvider.get());

          case 7: // pe.jaltavex.portales.features.enuna.ui.abonado.EnUnaAbonadoViewModel 
          return (T) new EnUnaAbonadoViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.enUnaAbonadoUseCase(), singletonCImpl.provideStringResourceProvider.get(), singletonCImpl.provideDeviceIdProvider.get());

          case 8: // pe.jaltavex.portales.features.enuna.ui.eventual.EnUnaEventualViewModel 
          // Receives three new use cases. The EnUnaAbonadoUseCase here is a separate object from
          // the one case 7 gives EnUnaAbonadoViewModel, though both wrap the same cached
          // EnUnaAbonadoRepository.
          return (T) new EnUnaEventualViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.enUnaEventualUseCase(), viewModelCImpl.enUnaAbonadoUseCase(), viewModelCImpl.cardTokenUseCase(), singletonCImpl.provideStringResourceProvider.get());

          case 9: // pe.jaltavex.portales.features.forgetPassword.ui.ForgetViewModel 
          return (T) new ForgetViewModel(viewModelCImpl.loginUseCase());

          case 10: // pe.jaltavex.portales.features.helpCenter.ui.HelpCenterViewModel 
          // HelpCenterViewModel and HelpQuestionViewModel (case 11) take the UserRepository
          // singleton directly rather than through a use case, so they share that repository
          // instance with every LoginUseCase.
          return (T) new HelpCenterViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 11: // pe.jaltavex.portales.features.helpCenter.ui.HelpQuestionViewModel 
          return (T) new HelpQuestionViewModel(singletonCImpl.provideUserRepositoryProvider.get());

          case 12: // pe.jaltavex.portales.features.home.ui.HomeViewModel 
          // Receives three new use cases plus the session and string singletons; its
          // ApparkilometrosUseCase is distinct from those given to cases 1, 2, 6 and 15.
          return (T) new HomeViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.walletUsesCases(), viewModelCImpl.productsUseCase(), viewModelCImpl.apparkilometrosUseCase(), singletonCImpl.provideStringResourceProvider.get());

          case 13: // pe.jaltavex.portales.features.invoce.ui.InvoceDetailsViewModel 
          return (T) new InvoceDetailsViewModel(viewModelCImpl.profileUseCase(), singletonCImpl.provideSessionManagerProvider.get());

          case 14: // pe.jaltavex.portales.features.login.ui.LoginViewModel 
          // The GoogleSignInClient passed here is the same cached instance that SessionManager was
          // built with in singleton case 3.
          return (T) new LoginViewModel(viewModelCImpl.loginUseCase(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.getGoogleSignInClientProvider.get(), singletonCImpl.provideDeviceIdProvider.get());

          case 15: // pe.jaltavex.portales.features.apparkilometros.ui.MisBeneficiosActivosViewModel 
          return (T) new MisBeneficiosActivosViewModel(viewModelCImpl.apparkilometrosUseCase(), singletonCImpl.provideStringResourceProvider.get());

          case 16: // pe.jaltavex.portales.features.movimientos.ui.MovementsViewModel 
          return (T) new MovementsViewModel(singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.listMovementsUseCaseProvider.get(), singletonCImpl.provideStringResourceProvider.get());

          case 17: // pe.jaltavex.portales.features.myCars.ui.MyCarsViewModel 
          return (T) new MyCarsViewModel(viewModelCImpl.carsUseCase(), viewModelCImpl.soatUseCase(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideStringResourceProvider.get());

          case 18: // com.selrinix.selrinix_pw_sdk.ui.embedded.container.PaymentsViewModel 
          // The only ViewModel from the payment SDK package. Each of its five use cases wraps a
          // separate ModuleRepository, and the dispatcher comes from singleton case 50, built once
          // and shared.
          return (T) new PaymentsViewModel(viewModelCImpl.getTokenUseCase(), viewModelCImpl.sendLoadUseCase(), viewModelCImpl.paymentCardUseCase(), viewModelCImpl.paymentYapeUseCase(), viewModelCImpl.eventUseCase(), singletonCImpl.provideIODispatcherProvider.get());

          case 19: // pe.jaltavex.portales.features.profile.ui.ProfileViewModel 
          // ProfileViewModel, SessionErrorViewModel (case 24) and SoatNewViewModel (case 26)
          // receive the same SessionErrorManager instance that the app OkHttpClient was built with
          // in singleton case 2.
          return (T) new ProfileViewModel(viewModelCImpl.profileUseCase(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.sessionErrorManagerProvider.get());

          case 20: // pe.jaltavex.portales.features.registerUser.ui.RegisterEmailViewModel 
          return (T) new RegisterEmailViewModel(viewModelCImpl.loginUseCase());

          case 21: // pe.jaltavex.portales.features.register.ui.RegisterViewModel 
          return (T) new RegisterViewModel(viewModelCImpl.loginUseCase(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.getGoogleSignInClientProvider.get());

          case 22: // pe.jaltavex.portales.features.reservas.ui.ReservaViewModel 
          return (T) new ReservaViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.reservaUseCase(), viewModelCImpl.cardTokenUseCase(), singletonCImpl.provideStringResourceProvider.get(), singletonCImpl.provideDeviceIdProvider.get(), singletonCImpl.provideSelrinixManagerProvider.get(), viewModelCImpl.operationUseCase());

          case 23: // pe.jaltavex.portales.features.scanner.model.ScannerViewModel 
          // Takes no arguments, so it draws nothing from any component, yet it still has its own
          // provider and entries in both key maps like the others.
          return (T) new ScannerViewModel();

          case 24: // pe.jaltavex.portales.managers.SessionErrorViewModel 
          return (T) new SessionErrorViewModel(singletonCImpl.sessionErrorManagerProvider.get(), singletonCImpl.provideSessionManagerProvider.get());

          case 25: // pe.jaltavex.portales.features.soat.ui.menu.SoatMenuViewModel 
          return (T) new SoatMenuViewModel(singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideDeviceIdProvider.get());

          case 26: // pe.jaltavex.portales.features.soat.ui.register.SoatNewViewModel 
          // The only ViewModel that receives the application Context, taken straight from the
          // context module each time this case runs rather than from a cached provider.
          return (T) new SoatNewViewModel(singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.sessionErrorManagerProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), viewModelCImpl.soatUseCase(), singletonCImpl.provideStringResourceProvider.get(), viewModelCImpl.cardTokenUseCase(), singletonCImpl.provideDeviceIdProvider.get(), viewModelCImpl.operationUseCase(), singletonCImpl.provideSelrinixManagerProvider.get(), viewModelCImpl.productsUseCase());

          case 27: // pe.jaltavex.portales.features.soat.ui.query.SoatQueryViewModel 
          return (T) new SoatQueryViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.soatUseCase(), singletonCImpl.provideDeviceIdProvider.get());

          case 28: // pe.jaltavex.portales.features.stationsMaps.ui.StationsMapsViewModel 
          return (T) new StationsMapsViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.stationListUseCase(), singletonCImpl.providesLocationTrackerProvider.get(), singletonCImpl.provideStringResourceProvider.get(), singletonCImpl.provideDeviceIdProvider.get());

          case 29: // pe.jaltavex.portales.features.suscriptor.ui.subscription.SubscriptionAccountsViewModel 
          return (T) new SubscriptionAccountsViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.cardTokenUseCase(), viewModelCImpl.abonadoUseCase(), singletonCImpl.provideStringResourceProvider.get());

          case 30: // pe.jaltavex.portales.features.suscriptor.ui.register.SubscriptorRegisterViewModel 
          // Ten arguments, as many as case 26, five of which are new use cases (station list, card
          // token, abonado, operation and products); a change to any of those use-case
          // constructors also changes this call.
          return (T) new SubscriptorRegisterViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.stationListUseCase(), viewModelCImpl.cardTokenUseCase(), singletonCImpl.providesLocationTrackerProvider.get(), viewModelCImpl.abonadoUseCase(), singletonCImpl.provideStringResourceProvider.get(), singletonCImpl.provideDeviceIdProvider.get(), singletonCImpl.provideSelrinixManagerProvider.get(), viewModelCImpl.operationUseCase(), viewModelCImpl.productsUseCase());

          case 31: // pe.jaltavex.portales.features.suscriptor.ui.menu.SuscriptorMenuViewModel 
          return (T) new SuscriptorMenuViewModel(singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideDeviceIdProvider.get());

          case 32: // pe.jaltavex.portales.features.suscriptor.ui.pays.SuscriptorPaysViewModel 
          return (T) new SuscriptorPaysViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.cardTokenUseCase(), viewModelCImpl.abonadoUseCase(), singletonCImpl.provideStringResourceProvider.get(), singletonCImpl.provideDeviceIdProvider.get(), singletonCImpl.provideSelrinixManagerProvider.get(), viewModelCImpl.operationUseCase(), viewModelCImpl.productsUseCase());

          case 33: // pe.jaltavex.portales.features.suscriptor.ui.welcome.SuscriptorWelcomeViewModel 
          return (T) new SuscriptorWelcomeViewModel(viewModelCImpl.abonadoUseCase(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideDeviceIdProvider.get());

          case 34: // pe.jaltavex.portales.features.test.TestViewModel 
          return (T) new TestViewModel(singletonCImpl.getGoogleSignInClientProvider.get(), viewModelCImpl.stationListUseCase());

          case 35: // pe.jaltavex.portales.features.ticketless.ui.TicketLessViewModel 
          return (T) new TicketLessViewModel(viewModelCImpl.ticketLessUseCase(), singletonCImpl.providesLocationTrackerProvider.get(), singletonCImpl.provideDeviceIdProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideStringResourceProvider.get());

          case 36: // pe.jaltavex.portales.features.ticketScannerScreen.ui.TicketScannerViewModel 
          // The only case that passes viewModelCImpl.savedStateHandle, the handle supplied to
          // ViewModelCBuilder for this particular ViewModel. It also mixes the singleton
          // TicketUseCase with several per-call use cases.
          return (T) new TicketScannerViewModel(singletonCImpl.provideSessionManagerProvider.get(), viewModelCImpl.cardTokenUseCase(), singletonCImpl.ticketUseCaseProvider.get(), singletonCImpl.provideStringResourceProvider.get(), singletonCImpl.provideDeviceIdProvider.get(), singletonCImpl.provideSelrinixManagerProvider.get(), viewModelCImpl.operationUseCase(), viewModelCImpl.productsUseCase(), viewModelCImpl.savedStateHandle);

          case 37: // pe.jaltavex.portales.features.wallet.ui.recharge.WalletRechargeViewModel 
          return (T) new WalletRechargeViewModel(viewModelCImpl.walletUsesCases(), viewModelCImpl.cardTokenUseCase(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideStringResourceProvider.get(), singletonCImpl.provideDeviceIdProvider.get(), singletonCImpl.provideSelrinixManagerProvider.get(), viewModelCImpl.operationUseCase());

          case 38: // pe.jaltavex.portales.features.wallet.ui.information.WalletViewModel 
          return (T) new WalletViewModel(viewModelCImpl.walletUsesCases(), singletonCImpl.listMovementsUseCaseProvider.get(), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.provideStringResourceProvider.get());

          case 39: // pe.jaltavex.portales.features.welcome.WelcomeViewModel 
          return (T) new WelcomeViewModel(viewModelCImpl.loginUseCase(), singletonCImpl.provideSessionManagerProvider.get());

          // Reached only if a SwitchingProvider was created with an id outside 0 to 39; the
          // AssertionError message is that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component that outlives activity re-creation. It owns one binding, the
  // ActivityRetainedLifecycle, and is the parent that activity components and their ViewModel
  // builders receive.
  private static final class ActivityRetainedCImpl extends ApparkaApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck in initialize, so the lifecycle object is created at most once for
     * each retained component.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Calls initialize before returning, so the lifecycle provider is in place before any activity
     * builder is handed out.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    /**
     * Installs the single provider of this component, wrapping id 0 in DoubleCheck.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * The first call builds the lifecycle through case 0; every later call on the same component
     * returns that same object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the other SwitchingProviders, here with a single case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Delegates to the lifecycle module factory with no arguments; the DoubleCheck around
          // this provider is what limits it to one instance per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Builder for a service component; only the Service must be supplied, and the resulting
  // component's sole parent is the singleton component, with no retained or activity level between
  // them.
  private static final class ServiceCBuilder implements ApparkaApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ApparkaApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called with a non-null Service.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds only the singleton parent and adds no bindings of its own.
  private static final class ServiceCImpl extends ApparkaApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Builder for the retained component, created by SingletonCImpl.retainedComponentBuilder(); the
  // caller must provide the SavedStateHandleHolder before build().
  private static final class ActivityRetainedCBuilder implements ApparkaApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Throws IllegalStateException if savedStateHandleHolder(...) was never called.
     */
    @Override
    public ApparkaApplication_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Root component. It owns the context module and 65 cached bindings, ids 0 to 64 in its
  // SwitchingProvider, each wrapped in DoubleCheck, so every service, API client, repository and
  // singleton use case here exists at most once per root component.
  private static final class SingletonCImpl extends ApparkaApplication_HiltComponents.SingletonC {
    /**
     * Read by the bindings that need a Context or the Application (cases 2, 3, 4, 13, 22, 49, 56
     * and 57), by dataStoreOfPreferences(), and by ViewModel case 26.
     */
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * The provider fields below are assigned once, in initialize, initialize2 and initialize3, and
     * read by SwitchingProvider.get() through singletonCImpl; a field left unassigned would cause
     * a NullPointerException on the first get() that needs it.
     */
    private Provider<GoogleSignInClient> getGoogleSignInClientProvider;

    private Provider<Gson> provideGsonProvider;

    private Provider<SessionManager> provideSessionManagerProvider;

    private Provider<SessionErrorManager> sessionErrorManagerProvider;

    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<UserApi> provideUserApiProvider;

    private Provider<UserRepository> provideUserRepositoryProvider;

    private Provider<ForgetRepository> forgetRepositoryProvider;

    /**
     * This field holds the SignUpRepository built in case 8; the ProfileRepository used by
     * ProfileUseCase is profileRepositoryProvider, case 38. LoginUseCase takes this one.
     */
    private Provider<SignUpRepository> provideProfileRepositoryProvider;

    private Provider<VersionApi> provideVersionApiProvider;

    private Provider<VersionRepository> provideVersionRepositoryProvider;

    private Provider<ApparkilometrosApi> provideApparkilometrosApiProvider;

    private Provider<ApparkilometrosRepository> provideApparkilometrosRepositoryProvider;

    private Provider<StringResourceProvider> provideStringResourceProvider;

    private Provider<CardApi> provideCardApiProvider;

    private Provider<CardRepository> cardRepositoryProvider;

    private Provider<SelrinixManager> provideSelrinixManagerProvider;

    private Provider<OperationApi> provideOperationApiProvider;

    private Provider<OperationRepository> provideOperationRepositoryProvider;

    private Provider<CtrlPassSubscriptorRepository> provideCtrlPassSubscriptorRepositoryProvider;

    private Provider<ControlPassApi> provideControlPassApiProvider;

    private Provider<CtrlPassSubscriptorUseCase> ctrlPassSubscriptorUseCaseProvider;

    /**
     * The device identifier is bound as a bare String, the only String this component provides;
     * case 22 computes it from the Context once and every ViewModel that takes a device id sees
     * that same value.
     */
    private Provider<String> provideDeviceIdProvider;

    private Provider<CtrlPassRepository> provideCtrlPassRepositoryProvider;

    private Provider<HouseApi> provideHouseApiProvider;

    private Provider<CtrlPassUseCase> ctrlPassUseCaseProvider;

    private Provider<EnUnaAbonadoRepository> enUnaAbonadoRepositoryProvider;

    private Provider<EnUnaAbonadoApi> provideEnUnaAbonadoApiProvider;

    private Provider<EnUnaEventualRepository> enUnaEventualRepositoryProvider;

    private Provider<EnUnaEventualApi> provideEnUnaEventualApiProvider;

    private Provider<WalletRepository> walletRepositoryProvider;

    private Provider<WalletApi> provideWalletApiProvider;

    private Provider<ProductoRepository> provideProductoRepositoryProvider;

    private Provider<ProductoApi> provideProductosApiProvider;

    private Provider<TerminoRepository> provideTerminoRepositoryProvider;

    private Provider<TerminoApi> provideTerminoApiProvider;

    private Provider<Web20Repository> provideWeb20RepositoryProvider;

    private Provider<Web20Api> provideWeb20ApiProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<ProfileApi> provideProfileApiProvider;

    private Provider<ListMovementsUseCase> listMovementsUseCaseProvider;

    private Provider<MovementRepository> movementRepositoryProvider;

    private Provider<BalanceApi> provideBalanceApiProvider;

    private Provider<MyCarsRepository> provideMyCarsRepositoryProvider;

    private Provider<CarsApi> provideCarsApiProvider;

    private Provider<SoatRepository> soatRepositoryProvider;

    private Provider<SoatApi> provideSoatApiProvider;

    private Provider<ModuleRemote> moduleRemoteProvider;

    private Provider<WebService> provideApiClientProvider;

    /**
     * Built in case 49 from the Context alone, without SessionManager or SessionErrorManager.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Built with no arguments in case 50 and passed only to PaymentsViewModel.
     */
    private Provider<CoroutineDispatcher> provideIODispatcherProvider;

    private Provider<ReservaRepository> provideReservaRepositoryProvider;

    private Provider<ReservasApi> provideReservasApiProvider;

    private Provider<LocationRepository> provideLocationRepositoryProvider;

    private Provider<LocationApi> provideLocationApiProvider;

    private Provider<PlaceRepository> placeRepositoryProvider;

    private Provider<PlacesClient> getPlacesClientProvider;

    private Provider<LocationTracker> providesLocationTrackerProvider;

    private Provider<AbonadoRepository> abonadoRepositoryProvider;

    private Provider<AbonadoApi> provideContratoApiProvider;

    private Provider<TicketLessRepository> provideTickeLessRepositoryProvider;

    private Provider<TicketLessApi> provideTicketLessApiProvider;

    private Provider<TicketUseCase> ticketUseCaseProvider;

    private Provider<TicketRepository> ticketRepositoryProvider;

    private Provider<TicketApi> provideTicketApiProvider;

    /**
     * Runs the three initialize steps before returning. They only create providers, so their
     * relative order does not affect lookups; what matters is that every field is assigned before
     * the first get(), which holds because the component is not returned until all three finish.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);

    }

    /**
     * Not cached here: each call asks AppModule_ProvideDataStoreFactory again. Its only caller is
     * singleton case 0, and the UserRepository built there is itself cached, so this runs once per
     * root component.
     */
    private DataStore<Preferences> dataStoreOfPreferences() {
      return AppModule_ProvideDataStoreFactory.provideDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    /**
     * First third of the singleton providers. The ids are not in field order; what must hold is
     * that each id selects the case that builds the type declared on its field.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.getGoogleSignInClientProvider = DoubleCheck.provider(new SwitchingProvider<GoogleSignInClient>(singletonCImpl, 4));
      this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonCImpl, 5));
      // Assigned after ids 4 and 5 even though case 3 depends on them; this order works because
      // SwitchingProvider reads the other fields only when get() runs, not when it is constructed.
      this.provideSessionManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionManager>(singletonCImpl, 3));
      this.sessionErrorManagerProvider = DoubleCheck.provider(new SwitchingProvider<SessionErrorManager>(singletonCImpl, 6));
      // Case 2 is the app's own OkHttpClient, built from the application Context, SessionManager
      // and SessionErrorManager. All 22 pe.jaltavex.portales.network APIs are built on this one
      // instance, so any change to it reaches every one of them. It is kept separate from
      // provideOkHttpClientProvider (case 49), which only the payment SDK's WebService uses. Both
      // fields have the type OkHttpClient, so only the field name keeps them apart.
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideUserApiProvider = DoubleCheck.provider(new SwitchingProvider<UserApi>(singletonCImpl, 1));
      // Resolving UserRepository, case 0, can build UserApi, the app OkHttpClient, SessionManager
      // and their inputs within a single get().
      this.provideUserRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<UserRepository>(singletonCImpl, 0));
      this.forgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ForgetRepository>(singletonCImpl, 7));
      this.provideProfileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SignUpRepository>(singletonCImpl, 8));
      this.provideVersionApiProvider = DoubleCheck.provider(new SwitchingProvider<VersionApi>(singletonCImpl, 10));
      this.provideVersionRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<VersionRepository>(singletonCImpl, 9));
      this.provideApparkilometrosApiProvider = DoubleCheck.provider(new SwitchingProvider<ApparkilometrosApi>(singletonCImpl, 12));
      this.provideApparkilometrosRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApparkilometrosRepository>(singletonCImpl, 11));
      this.provideStringResourceProvider = DoubleCheck.provider(new SwitchingProvider<StringResourceProvider>(singletonCImpl, 13));
      this.provideCardApiProvider = DoubleCheck.provider(new SwitchingProvider<CardApi>(singletonCImpl, 15));
      this.cardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CardRepository>(singletonCImpl, 14));
      this.provideSelrinixManagerProvider = DoubleCheck.provider(new SwitchingProvider<SelrinixManager>(singletonCImpl, 16));
      this.provideOperationApiProvider = DoubleCheck.provider(new SwitchingProvider<OperationApi>(singletonCImpl, 18));
      this.provideOperationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OperationRepository>(singletonCImpl, 17));
      this.provideControlPassApiProvider = DoubleCheck.provider(new SwitchingProvider<ControlPassApi>(singletonCImpl, 21));
      this.provideCtrlPassSubscriptorRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CtrlPassSubscriptorRepository>(singletonCImpl, 20));
      this.ctrlPassSubscriptorUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CtrlPassSubscriptorUseCase>(singletonCImpl, 19));
      // Id 22 is the String binding for the device id; its position among the control-pass
      // bindings has no effect on how it is created.
      this.provideDeviceIdProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonCImpl, 22));
      this.provideHouseApiProvider = DoubleCheck.provider(new SwitchingProvider<HouseApi>(singletonCImpl, 25));
      this.provideCtrlPassRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CtrlPassRepository>(singletonCImpl, 24));
    }

    /**
     * Second group of providers. Besides the app repositories it installs the payment SDK chain:
     * OkHttpClient (49), WebService (48) and ModuleRemote (47).
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.ctrlPassUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<CtrlPassUseCase>(singletonCImpl, 23));
      this.provideEnUnaAbonadoApiProvider = DoubleCheck.provider(new SwitchingProvider<EnUnaAbonadoApi>(singletonCImpl, 27));
      this.enUnaAbonadoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EnUnaAbonadoRepository>(singletonCImpl, 26));
      this.provideEnUnaEventualApiProvider = DoubleCheck.provider(new SwitchingProvider<EnUnaEventualApi>(singletonCImpl, 29));
      this.enUnaEventualRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EnUnaEventualRepository>(singletonCImpl, 28));
      this.provideWalletApiProvider = DoubleCheck.provider(new SwitchingProvider<WalletApi>(singletonCImpl, 31));
      this.walletRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WalletRepository>(singletonCImpl, 30));
      this.provideProductosApiProvider = DoubleCheck.provider(new SwitchingProvider<ProductoApi>(singletonCImpl, 33));
      this.provideProductoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProductoRepository>(singletonCImpl, 32));
      this.provideTerminoApiProvider = DoubleCheck.provider(new SwitchingProvider<TerminoApi>(singletonCImpl, 35));
      this.provideTerminoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TerminoRepository>(singletonCImpl, 34));
      this.provideWeb20ApiProvider = DoubleCheck.provider(new SwitchingProvider<Web20Api>(singletonCImpl, 37));
      this.provideWeb20RepositoryProvider = DoubleCheck.provider(new SwitchingProvider<Web20Repository>(singletonCImpl, 36));
      this.provideProfileApiProvider = DoubleCheck.provider(new SwitchingProvider<ProfileApi>(singletonCImpl, 39));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 38));
      this.provideBalanceApiProvider = DoubleCheck.provider(new SwitchingProvider<BalanceApi>(singletonCImpl, 42));
      this.movementRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MovementRepository>(singletonCImpl, 41));
      this.listMovementsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ListMovementsUseCase>(singletonCImpl, 40));
      this.provideCarsApiProvider = DoubleCheck.provider(new SwitchingProvider<CarsApi>(singletonCImpl, 44));
      this.provideMyCarsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MyCarsRepository>(singletonCImpl, 43));
      this.provideSoatApiProvider = DoubleCheck.provider(new SwitchingProvider<SoatApi>(singletonCImpl, 46));
      this.soatRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SoatRepository>(singletonCImpl, 45));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 49));
      this.provideApiClientProvider = DoubleCheck.provider(new SwitchingProvider<WebService>(singletonCImpl, 48));
      this.moduleRemoteProvider = DoubleCheck.provider(new SwitchingProvider<ModuleRemote>(singletonCImpl, 47));
    }

    /**
     * Last group, ids 50 to 64: the dispatcher, reservation, location and places bindings, the
     * location tracker, and the abonado, ticketless and ticket bindings.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      this.provideIODispatcherProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineDispatcher>(singletonCImpl, 50));
      this.provideReservasApiProvider = DoubleCheck.provider(new SwitchingProvider<ReservasApi>(singletonCImpl, 52));
      this.provideReservaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ReservaRepository>(singletonCImpl, 51));
      this.provideLocationApiProvider = DoubleCheck.provider(new SwitchingProvider<LocationApi>(singletonCImpl, 54));
      this.provideLocationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocationRepository>(singletonCImpl, 53));
      this.getPlacesClientProvider = DoubleCheck.provider(new SwitchingProvider<PlacesClient>(singletonCImpl, 56));
      this.placeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlaceRepository>(singletonCImpl, 55));
      this.providesLocationTrackerProvider = DoubleCheck.provider(new SwitchingProvider<LocationTracker>(singletonCImpl, 57));
      this.provideContratoApiProvider = DoubleCheck.provider(new SwitchingProvider<AbonadoApi>(singletonCImpl, 59));
      this.abonadoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AbonadoRepository>(singletonCImpl, 58));
      this.provideTicketLessApiProvider = DoubleCheck.provider(new SwitchingProvider<TicketLessApi>(singletonCImpl, 61));
      this.provideTickeLessRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TicketLessRepository>(singletonCImpl, 60));
      this.provideTicketApiProvider = DoubleCheck.provider(new SwitchingProvider<TicketApi>(singletonCImpl, 64));
      this.ticketRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<TicketRepository>(singletonCImpl, 63));
      this.ticketUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<TicketUseCase>(singletonCImpl, 62));
    }

    /**
     * Empty body: nothing is assigned into the application object by this call.
     */
    @Override
    public void injectApparkaApplication(ApparkaApplication apparkaApplication) {
    }

    /**
     * Returns an empty set, so no value is contributed for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * New builder per call; each retained component built from it gets its own
     * ActivityRetainedLifecycle but shares this singleton component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New builder per call; each service component built from it has this root as its only parent.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Single switch for all 65 singleton bindings. Each instance knows only its id and the root
     * component, and looks other bindings up through the root's provider fields, so shared
     * dependencies come out of their DoubleCheck caches.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Runs at most once per id, because each instance of this class is wrapped by DoubleCheck
       * before being stored. A dependency is fetched through its provider field, never by running
       * its case directly, which is what keeps it shared.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // pe.jaltavex.portales.features.login.data.UserRepository 
          // The DataStore comes from dataStoreOfPreferences(), not from a cached provider field
          // like the UserApi next to it.
          return (T) AppModule_ProvideUserRepositoryFactory.provideUserRepository(singletonCImpl.provideUserApiProvider.get(), singletonCImpl.dataStoreOfPreferences());

          case 1: // pe.jaltavex.portales.network.UserApi 
          return (T) AppModule_ProvideUserApiFactory.provideUserApi(singletonCImpl.provideHttpClientProvider.get());

          case 2: // okhttp3.OkHttpClient 
          // Resolving this binding first resolves SessionManager, which in turn needs
          // GoogleSignInClient and Gson, so creating the first app API pulls in all of them plus
          // SessionErrorManager.
          return (T) AppModule_ProvideHttpClientFactory.provideHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideSessionManagerProvider.get(), singletonCImpl.sessionErrorManagerProvider.get());

          case 3: // pe.jaltavex.portales.managers.SessionManager 
          // The GoogleSignInClient used here is also handed to LoginViewModel, RegisterViewModel
          // and TestViewModel, which receive the same cached instance.
          return (T) AppModule_ProvideSessionManagerFactory.provideSessionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.getGoogleSignInClientProvider.get(), singletonCImpl.provideGsonProvider.get());

          case 4: // com.google.android.gms.auth.api.signin.GoogleSignInClient 
          return (T) AppModule_GetGoogleSignInClientFactory.getGoogleSignInClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.google.gson.Gson 
          return (T) AppModule_ProvideGsonFactory.provideGson();

          case 6: // pe.jaltavex.portales.managers.SessionErrorManager 
          // Built with no arguments; the same instance goes to the app OkHttpClient and to
          // ViewModel cases 19, 24 and 26.
          return (T) new SessionErrorManager();

          case 7: // pe.jaltavex.portales.features.forgetPassword.data.ForgetRepository 
          // ForgetRepository and SignUpRepository (case 8) are built on the same cached UserApi as
          // UserRepository.
          return (T) new ForgetRepository(singletonCImpl.provideUserApiProvider.get());

          case 8: // pe.jaltavex.portales.features.registerUser.data.SignUpRepository 
          // The factory is named provideProfileRepository yet returns SignUpRepository, the type
          // declared on the field this case fills.
          return (T) AppModule_ProvideProfileRepositoryFactory.provideProfileRepository(singletonCImpl.provideUserApiProvider.get());

          case 9: // pe.jaltavex.portales.features.splash.data.VersionRepository 
          return (T) AppModule_ProvideVersionRepositoryFactory.provideVersionRepository(singletonCImpl.provideVersionApiProvider.get());

          case 10: // pe.jaltavex.portales.network.VersionApi 
          return (T) AppModule_ProvideVersionApiFactory.provideVersionApi(singletonCImpl.provideHttpClientProvider.get());

          case 11: // pe.jaltavex.portales.features.apparkilometros.data.ApparkilometrosRepository 
          return (T) AppModule_ProvideApparkilometrosRepositoryFactory.provideApparkilometrosRepository(singletonCImpl.provideApparkilometrosApiProvider.get());

          case 12: // pe.jaltavex.portales.network.ApparkilometrosApi 
          return (T) AppModule_ProvideApparkilometrosApiFactory.provideApparkilometrosApi(singletonCImpl.provideHttpClientProvider.get());

          case 13: // pe.jaltavex.portales.managers.StringResourceProvider 
          // Built from the application Context and reused by many ViewModels as one shared
          // instance.
          return (T) AppModule_ProvideStringResourceProviderFactory.provideStringResourceProvider(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // pe.jaltavex.portales.features.cards.data.CardRepository 
          return (T) new CardRepository(singletonCImpl.provideCardApiProvider.get());

          case 15: // pe.jaltavex.portales.network.CardApi 
          return (T) AppModule_ProvideCardApiFactory.provideCardApi(singletonCImpl.provideHttpClientProvider.get());

          case 16: // pe.jaltavex.portales.managers.SelrinixManager 
          // Needs no inputs from this component; one instance is shared by the seven ViewModels
          // that take it (cases 3, 22, 26, 30, 32, 36 and 37).
          return (T) AppModule_ProvideSelrinixManagerFactory.provideSelrinixManager();

          case 17: // pe.jaltavex.portales.features.operations.repository.OperationRepository 
          return (T) AppModule_ProvideOperationRepositoryFactory.provideOperationRepository(singletonCImpl.provideOperationApiProvider.get());

          case 18: // pe.jaltavex.portales.network.OperationApi 
          return (T) AppModule_ProvideOperationApiFactory.provideOperationApi(singletonCImpl.provideHttpClientProvider.get());

          case 19: // pe.jaltavex.portales.application.usescases.CtrlPassSubscriptorUseCase 
          // This use case, like CtrlPassUseCase (23), ListMovementsUseCase (40) and TicketUseCase
          // (62), lives in the singleton graph, unlike the use cases ViewModelCImpl builds per
          // call.
          return (T) new CtrlPassSubscriptorUseCase(singletonCImpl.provideCtrlPassSubscriptorRepositoryProvider.get());

          case 20: // pe.jaltavex.portales.features.ctrlpassSubscriptor.data.CtrlPassSubscriptorRepository 
          return (T) AppModule_ProvideCtrlPassSubscriptorRepositoryFactory.provideCtrlPassSubscriptorRepository(singletonCImpl.provideControlPassApiProvider.get());

          case 21: // pe.jaltavex.portales.network.ControlPassApi 
          return (T) AppModule_ProvideControlPassApiFactory.provideControlPassApi(singletonCImpl.provideHttpClientProvider.get());

          case 22: // java.lang.String 
          // Read from the Context on the first request only; every later request returns the
          // cached String.
          return (T) AppModule_ProvideDeviceIdFactory.provideDeviceId(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 23: // pe.jaltavex.portales.application.usescases.CtrlPassUseCase 
          return (T) new CtrlPassUseCase(singletonCImpl.provideCtrlPassRepositoryProvider.get());

          case 24: // pe.jaltavex.portales.features.ctrlpass.data.CtrlPassRepository 
          return (T) AppModule_ProvideCtrlPassRepositoryFactory.provideCtrlPassRepository(singletonCImpl.provideHouseApiProvider.get());

          case 25: // pe.jaltavex.portales.network.HouseApi 
          return (T) AppModule_ProvideHouseApiFactory.provideHouseApi(singletonCImpl.provideHttpClientProvider.get());

          case 26: // pe.jaltavex.portales.features.enuna.data.abonado.EnUnaAbonadoRepository 
          return (T) new EnUnaAbonadoRepository(singletonCImpl.provideEnUnaAbonadoApiProvider.get());

          case 27: // pe.jaltavex.portales.network.EnUnaAbonadoApi 
          return (T) AppModule_ProvideEnUnaAbonadoApiFactory.provideEnUnaAbonadoApi(singletonCImpl.provideHttpClientProvider.get());

          case 28: // pe.jaltavex.portales.features.enuna.data.eventual.EnUnaEventualRepository 
          return (T) new EnUnaEventualRepository(singletonCImpl.provideEnUnaEventualApiProvider.get());

          case 29: // pe.jaltavex.portales.network.EnUnaEventualApi 
          return (T) AppModule_ProvideEnUnaEventualApiFactory.provideEnUnaEventualApi(singletonCImpl.provideHttpClientProvider.get());

          case 30: // pe.jaltavex.portales.features.wallet.data.WalletRepository 
          return (T) new WalletRepository(singletonCImpl.provideWalletApiProvider.get());

          case 31: // pe.jaltavex.portales.network.WalletApi 
          return (T) AppModule_ProvideWalletApiFactory.provideWalletApi(singletonCImpl.provideHttpClientProvider.get());

          case 32: // pe.jaltavex.portales.features.home.data.ProductoRepository 
          return (T) AppModule_ProvideProductoRepositoryFactory.provideProductoRepository(singletonCImpl.provideProductosApiProvider.get());

          case 33: // pe.jaltavex.portales.network.ProductoApi 
          return (T) AppModule_ProvideProductosApiFactory.provideProductosApi(singletonCImpl.provideHttpClientProvider.get());

          case 34: // pe.jaltavex.portales.features.home.data.TerminoRepository 
          return (T) AppModule_ProvideTerminoRepositoryFactory.provideTerminoRepository(singletonCImpl.provideTerminoApiProvider.get());

          case 35: // pe.jaltavex.portales.network.TerminoApi 
          return (T) AppModule_ProvideTerminoApiFactory.provideTerminoApi(singletonCImpl.provideHttpClientProvider.get());

          case 36: // pe.jaltavex.portales.features.shared.web20.data.Web20Repository 
          return (T) AppModule_ProvideWeb20RepositoryFactory.provideWeb20Repository(singletonCImpl.provideWeb20ApiProvider.get());

          case 37: // pe.jaltavex.portales.network.Web20Api 
          return (T) AppModule_ProvideWeb20ApiFactory.provideWeb20Api(singletonCImpl.provideHttpClientProvider.get());

          case 38: // pe.jaltavex.portales.features.invoce.data.ProfileRepository 
          return (T) new ProfileRepository(singletonCImpl.provideProfileApiProvider.get());

          case 39: // pe.jaltavex.portales.network.ProfileApi 
          return (T) AppModule_ProvideProfileApiFactory.provideProfileApi(singletonCImpl.provideHttpClientProvider.get());

          case 40: // pe.jaltavex.portales.application.usescases.ListMovementsUseCase 
          // MovementsViewModel (case 16) and WalletViewModel (case 38) share this one instance.
          return (T) new ListMovementsUseCase(singletonCImpl.movementRepositoryProvider.get());

          case 41: // pe.jaltavex.portales.features.movimientos.data.MovementRepository 
          return (T) new MovementRepository(singletonCImpl.provideBalanceApiProvider.get());

          case 42: // pe.jaltavex.portales.network.BalanceApi 
          return (T) AppModule_ProvideBalanceApiFactory.provideBalanceApi(singletonCImpl.provideHttpClientProvider.get());

          case 43: // pe.jaltavex.portales.features.myCars.data.MyCarsRepository 
          return (T) AppModule_ProvideMyCarsRepositoryFactory.provideMyCarsRepository(singletonCImpl.provideCarsApiProvider.get());

          case 44: // pe.jaltavex.portales.network.CarsApi 
          return (T) AppModule_ProvideCarsApiFactory.provideCarsApi(singletonCImpl.provideHttpClientProvider.get());

          case 45: // pe.jaltavex.portales.features.soat.data.SoatRepository 
          return (T) new SoatRepository(singletonCImpl.provideSoatApiProvider.get());

          case 46: // pe.jaltavex.portales.network.SoatApi 
          return (T) AppModule_ProvideSoatApiFactory.provideSoatApi(singletonCImpl.provideHttpClientProvider.get());

          case 47: // com.selrinix.selrinix_pw_sdk.di.remote.ModuleRemote 
          // Built directly from the WebService singleton; the ModuleRepository objects made per
          // ViewModel all point at this one ModuleRemote.
          return (T) new ModuleRemote(singletonCImpl.provideApiClientProvider.get());

          case 48: // com.selrinix.selrinix_pw_sdk.di.remote.WebService 
          // Built on the SDK OkHttpClient from case 49, not on the app client from case 2.
          return (T) AppModule_ProvideApiClientFactory.provideApiClient(singletonCImpl.provideOkHttpClientProvider.get());

          case 49: // okhttp3.OkHttpClient 
          return (T) AppModule_ProvideOkHttpClientFactory.provideOkHttpClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 50: // kotlinx.coroutines.CoroutineDispatcher 
          // Takes no inputs; the resulting dispatcher reaches only PaymentsViewModel.
          return (T) AppModule_ProvideIODispatcherFactory.provideIODispatcher();

          case 51: // pe.jaltavex.portales.features.reservas.data.ReservaRepository 
          return (T) AppModule_ProvideReservaRepositoryFactory.provideReservaRepository(singletonCImpl.provideReservasApiProvider.get());

          case 52: // pe.jaltavex.portales.network.ReservasApi 
          return (T) AppModule_ProvideReservasApiFactory.provideReservasApi(singletonCImpl.provideHttpClientProvider.get());

          case 53: // pe.jaltavex.portales.features.stationsMaps.data.LocationRepository 
          return (T) AppModule_ProvideLocationRepositoryFactory.provideLocationRepository(singletonCImpl.provideLocationApiProvider.get());

          case 54: // pe.jaltavex.portales.network.LocationApi 
          return (T) AppModule_ProvideLocationApiFactory.provideLocationApi(singletonCImpl.provideHttpClientProvider.get());

          case 55: // pe.jaltavex.portales.features.stationsMaps.data.PlaceRepository 
          // Wraps the PlacesClient singleton from case 56 rather than one of the HTTP APIs.
          return (T) new PlaceRepository(singletonCImpl.getPlacesClientProvider.get());

          case 56: // com.google.android.libraries.places.api.net.PlacesClient 
          return (T) AppModule_GetPlacesClientFactory.getPlacesClient(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 57: // pe.jaltavex.portales.managers.location.LocationTracker 
          // The only binding in this switch that receives the Application object rather than a
          // Context.
          return (T) AppModule_ProvidesLocationTrackerFactory.providesLocationTracker(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          case 58: // pe.jaltavex.portales.features.suscriptor.data.AbonadoRepository 
          return (T) new AbonadoRepository(singletonCImpl.provideContratoApiProvider.get());

          case 59: // pe.jaltavex.portales.network.AbonadoApi 
          // Created by the factory named provideContratoApi and stored as
          // provideContratoApiProvider; AbonadoRepository, case 58, is its only consumer.
          return (T) AppModule_ProvideContratoApiFactory.provideContratoApi(singletonCImpl.provideHttpClientProvider.get());

          case 60: // pe.jaltavex.portales.features.ticketless.data.TicketLessRepository 
          return (T) AppModule_ProvideTickeLessRepositoryFactory.provideTickeLessRepository(singletonCImpl.provideTicketLessApiProvider.get());

          case 61: // pe.jaltavex.portales.network.TicketLessApi 
          return (T) AppModule_ProvideTicketLessApiFactory.provideTicketLessApi(singletonCImpl.provideHttpClientProvider.get());

          case 62: // pe.jaltavex.portales.application.usescases.TicketUseCase 
          // Cached here and reaches TicketScannerViewModel through ticketUseCaseProvider; the
          // TicketRepository and TicketApi beneath it are likewise built once.
          return (T) new TicketUseCase(singletonCImpl.ticketRepositoryProvider.get());

          case 63: // pe.jaltavex.portales.features.ticketScannerScreen.data.TicketRepository 
          return (T) new TicketRepository(singletonCImpl.provideTicketApiProvider.get());

          case 64: // pe.jaltavex.portales.network.TicketApi 
          return (T) AppModule_ProvideTicketApiFactory.provideTicketApi(singletonCImpl.provideHttpClientProvider.get());

          // Reached only for an id outside 0 to 64; the AssertionError carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
