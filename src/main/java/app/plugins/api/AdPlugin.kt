package app.plugins.api

/** An ad network's plugin as a PluginRegistry hands it out; the registry's kind says which kind. */
interface AdPlugin
