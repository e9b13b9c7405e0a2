// Stand-ins for the privacy-sandbox measurement request types (androidx.privacysandbox.ads), passed through only.
package app.measurement2

class AttributionRequest

class ExecuteRequest

class DeletionRequest

class WebSourceRequest
