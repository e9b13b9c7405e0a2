package com.valtavo.presentation.di

/** The Application that holds the DI graph the screens are injected from (VpnApp). */
interface PresentationInjectorProvider
