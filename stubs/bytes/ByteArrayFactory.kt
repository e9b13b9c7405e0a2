// Stand-in for a renamed library byte-array factory that a BufferedPool takes; none of its members is called.
package bytes

class ByteArrayFactory
