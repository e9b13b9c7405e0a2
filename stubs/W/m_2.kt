// Stand-in for an R8-renamed Compose modifier node.
package W

class m_2 : w0.o()
