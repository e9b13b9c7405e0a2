// Stand-ins for the handles that LogUtils keeps in fields (a shipped SDK's cache and storage); nothing calls a member of them.
package cachestore

class CacheHandle

class StorageHandle
