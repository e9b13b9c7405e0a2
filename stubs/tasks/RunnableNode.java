// Stand-in for an R8-renamed list node under a readable rename (CallbackWrapper.addRunnable): a runnable and the next
// node.
package tasks;

public final class RunnableNode {
    public final Runnable value;
    public Object next;

    public RunnableNode(Runnable value, RunnableNode next) {
        this.value = value;
        this.next = next;
    }
}
