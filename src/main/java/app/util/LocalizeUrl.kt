package app.util

import java.util.Locale

/** The site's page in the device language: the "/en/" segment of [url] becomes "/ru/" on a Russian device. */
fun localizeUrl(url: String): String =
    if (Locale.getDefault().language == "ru") url.replace("/en/", "/ru/") else url
