// Stand-in for a settings handle that LogUtils keeps in a field; nothing calls a member of it.
package prefstore

class SettingsHandle
