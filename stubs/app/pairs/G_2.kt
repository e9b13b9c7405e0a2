// Stand-in for the R8-renamed media extractor TrackOutput returned by an extractor output.
package app.pairs

interface G_2
