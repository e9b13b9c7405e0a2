// Stand-ins for gRPC's name-resolver arguments under R8 names (gRPC is not among the build's libraries): the proxy
// detector, channel logger and the scheduled and plain executors, only held and printed, so no member is called.
package rpc

interface ProxyDetector

abstract class ChannelLogger

interface SchedulerResource

interface ExecutorResource
