package d7;

/** Stand-in for the media player's R8-renamed default track selector (m_2). */
public final class m_2 {
}
