// Stand-in for a database handle that LogUtils keeps in a field; nothing calls a member of it.
package dbstore

class DatabaseHandle
