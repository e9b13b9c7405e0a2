// Stand-in for emoji2's EmojiSpan (renamed): a span that is deleted whole.
package spans

interface DeletableSpan
