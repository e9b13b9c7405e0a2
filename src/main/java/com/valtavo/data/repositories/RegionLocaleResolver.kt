/*
 * Picks the RU or GLOBAL server tag by mapping the device time zone to a country code and checking
 * that code against the country list from AdUnitSettings. resolveLocale calls detectCountryCode,
 * which overrides the AdRequestSettings method and matches the zone ID against fixed per-country
 * lists in the companion object. The result pairs the tag with the JVM default Locale.
 */
package com.valtavo.data.repositories

import base.BaseRepository
import app.location.ServerTag
import app.location.UserLocationModel
import logging.Logger
import result.Result
import result.Success
import settings.AdRequestSettings
import settings.AdUnitSettings
import java.util.Locale
import java.util.TimeZone

class RegionLocaleResolver(
    logger: Logger,
    private val settings: AdUnitSettings
) : BaseRepository(logger = logger), AdRequestSettings {

    override val logTag: String = "log.remote"

    suspend fun resolveLocale(): Result<UserLocationModel> {
        val currentLocale = Locale.getDefault()
        // The contains check below is an exact string match, so a list entry "RU" would not match
        // the lowercase "ru" that detectCountryCode returns.
        val serverCountries = settings.getRuCountries()
        val tzCountry = detectCountryCode()
        // With time zone Europe/Minsk the code is "by", and the tag is RU only if the settings
        // list contains "by". A zone found in no list yields "global", which matches only if that
        // literal string is in the list.
        val tag: ServerTag = if (serverCountries.contains(tzCountry)) {
            ServerTag.RU
        } else {
            ServerTag.GLOBAL
        }
        // Always returns Success. The locale comes from Locale.getDefault(), not from the time
        // zone.
        return Success(UserLocationModel(tag, currentLocale))
    }

    // Maps the device time zone to a country code, "global" when no list matches.
    override suspend fun detectCountryCode(): String {
        // Any ID missing from every list falls through to "global". This includes offset-style IDs
        // such as GMT+03:00.
        val timezoneId = TimeZone.getDefault().id
        // The first matching list wins. No ID appears in two lists, so the order of checks does
        // not change the result.
        return when {
            belarusTimeZones.contains(timezoneId) -> "by"
            canadianTimeZones.contains(timezoneId) -> "ca"
            iranTimeZones.contains(timezoneId) -> "ir"
            kazakhstanTimeZones.contains(timezoneId) -> "kz"
            russianTimeZones.contains(timezoneId) -> "ru"
            syriaTimeZones.contains(timezoneId) -> "sy"
            turkmenistanTimeZones.contains(timezoneId) -> "tm"
            ukraineTimeZones.contains(timezoneId) -> "ua"
            uzbekistanTimeZones.contains(timezoneId) -> "uz"
            else -> "global"
        }
    }

    /**
     * Some lists hold both an older and a current spelling of the same zone, such as Europe/Kiev
     * and Europe/Kyiv, so either ID the device reports will match.
     */
    companion object {
        val canadianTimeZones = listOf(
            "America/St_Johns",
            "America/Halifax",
            "America/Toronto",
            "America/Montreal",
            "America/Winnipeg",
            "America/Edmonton",
            "America/Vancouver"
        )


        val belarusTimeZones =
            listOf("Europe/Minsk")

        val iranTimeZones = listOf("Asia/Tehran")

        val kazakhstanTimeZones = listOf(
            "Asia/Almaty",
            "Asia/Qyzylorda",
            "Asia/Qostanay",
            "Asia/Aqtau",
            "Asia/Aqtobe",
            "Asia/Atyrau",
            "Asia/Oral"
        )

        val russianTimeZones = listOf(
            "Europe/Kaliningrad",
            "Europe/Moscow",
            "Europe/Simferopol",
            "Europe/Volgograd",
            "Europe/Samara",
            "Europe/Astrakhan",
            "Europe/Kirov",
            "Europe/Saratov",
            "Europe/Ulyanovsk",
            "Asia/Yekaterinburg",
            "Asia/Omsk",
            "Asia/Novosibirsk",
            "Asia/Barnaul",
            "Asia/Tomsk",
            "Asia/Krasnoyarsk",
            "Asia/Irkutsk",
            "Asia/Chita",
            "Asia/Yakutsk",
            "Asia/Khandyga",
            "Asia/Vladivostok",
            "Asia/Ust-Nera",
            "Asia/Magadan",
            "Asia/Sakhalin",
            "Asia/Srednekolymsk",
            "Asia/Kamchatka",
            "Asia/Anadyr",

            "Asia/Novokuznetsk",
        )

        val syriaTimeZones = listOf("Asia/Damascus")

        val turkmenistanTimeZones =
            listOf("Asia/Ashgabat",
                "Asia/Ashkhabad"
        )

        val ukraineTimeZones =
            listOf("Europe/Kiev",
                "Europe/Kyiv"
            )

        val uzbekistanTimeZones =
            listOf("Asia/Tashkent",
                "Asia/Samarkand"
            )
    }
}
