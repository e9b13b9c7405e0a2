// Stand-in for an R8-renamed event-upload type: the uploader and the event store it reads.
package upload

class LogUploader(@JvmField val eventStore: Any)
