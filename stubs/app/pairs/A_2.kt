// Stand-in for the R8-renamed media extractor SeekMap handed to an extractor output.
package app.pairs

interface A_2
