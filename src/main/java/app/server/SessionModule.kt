/*
 * Serves as a b_2 provider whose get() builds one of three objects from six d_2 providers, chosen
 * by kind. 0 gives a VpnServersViewModel, 1 an AccountRepository and any other value a
 * MainViewModel. Every get() call reads the providers again and constructs a new instance. The
 * provider fields are matched by position, not by name, so the same field feeds a different
 * dependency in each branch.
 */
package app.server

import account.AccountRepository
import auth.AuthService
import billing.BillingService
import connection.ConnectionController
import ed.a_2
import ed.b_2
import ed.d_2
import logging.Logger
import main.MainViewModel
import notifications.NotificationHelper
import remoteconfig.RemoteConfigRepository
import services.AppModule
import services.AppServicesProvider
import subscription.SubscriptionStatusProvider
import usecase.GetLocalFilteredVpnZonesUseCase
import usecase.GetSelectedVpnZoneUseCase
import usecase.SaveSelectedVpnZoneUseCase
import usecase.VpnZoneUseCase

class SessionModule(
    val appServices: d_2,
    val logger: d_2,
    val thirdProvider: d_2,
    val fourthProvider: d_2,
    val fifthProvider: d_2,
    val sixthProvider: d_2,
    val kind: Int,
) : b_2 {
    /**
     * kind is fixed at 1, so an instance made with this constructor always builds an
     * AccountRepository.
     */
    constructor(
        module: AppModule,
        appServices: d_2,
        logger: d_2,
        thirdProvider: d_2,
        fourthProvider: d_2,
        fifthProvider: d_2,
        sixthProvider: d_2,
    ) : this(appServices, logger, thirdProvider, fourthProvider, fifthProvider, sixthProvider, 1)

    override fun get(): Any =
        when (kind) {
            0 ->
                VpnServersViewModel(
                    appServices.get() as AppServicesProvider,
                    logger.get() as Logger,
                    thirdProvider.get() as GetLocalFilteredVpnZonesUseCase,
                    fourthProvider.get() as GetSelectedVpnZoneUseCase,
                    fifthProvider.get() as SaveSelectedVpnZoneUseCase,
                    sixthProvider.get() as SubscriptionStatusProvider,
                )
            // Here appServices must yield a Logger and logger an AuthService; a provider returning
            // another type makes its cast throw ClassCastException. sixthProvider is passed
            // through a_2.a instead of having get() called.
            1 ->
                AccountRepository(
                    appServices.get() as Logger,
                    logger.get() as AuthService,
                    thirdProvider.get() as BillingService,
                    fourthProvider.get() as SubscriptionStatusProvider,
                    fifthProvider.get() as RemoteConfigRepository,
                    a_2.a(sixthProvider),
                )
            else ->
                MainViewModel(
                    appServices.get() as AppServicesProvider,
                    logger.get() as Logger,
                    thirdProvider.get() as VpnZoneUseCase,
                    fourthProvider.get() as ConnectionController,
                    fifthProvider.get() as NotificationHelper,
                    sixthProvider.get() as BillingService,
                )
        }
}
