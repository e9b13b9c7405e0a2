// Stand-in for an R8-renamed library class that a wrapper takes as its source: okio's BufferedSource, which
// PeekableInputWrapper kind 6 reads HTTP header lines from (Http1Codec kind 6).
package Ee

typealias x_2 = okio.BufferedSource
