package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.internal.fuseable.SimplePlainQueue;

/**
 * A single-producer single-consumer lock-free queue supporting FIFO ordering.
 */
public final class SpscLinkedQueue<T> implements SimplePlainQueue<T> {

    /**
     * Tail: the most recently linked node. The queue is empty when it is the same node as
     * consumerNode.
     */
    public final AtomicReference<SpscLinkedQueue.Node<T>> producerNode;

    /**
     * Sentinel whose next node holds the oldest value. Each consumed node becomes the new
     * sentinel.
     */
    public final AtomicReference<SpscLinkedQueue.Node<T>> consumerNode;

    public SpscLinkedQueue() {
        producerNode = new AtomicReference<>();
        consumerNode = new AtomicReference<>();
        // One empty node serves as both head and tail, so a new queue reports empty.
        SpscLinkedQueue.Node<T> node = new SpscLinkedQueue.Node<>();
        spConsumerNode(node);
        xchgProducerNode(node);
    }

    public SpscLinkedQueue.Node<T> spConsumerNode() {
        return consumerNode.get();
    }

    public SpscLinkedQueue.Node<T> xchgProducerNode(SpscLinkedQueue.Node<T> node) {
        return producerNode.getAndSet(node);
    }

    public SpscLinkedQueue.Node<T> lvProducerNode() {
        return producerNode.get();
    }

    @Override
    public void clear() {
        while (poll() != null && !isEmpty()) { /* loop */ }
    }

    @Override
    public boolean isEmpty() {
        return lvConsumerNode() == lvProducerNode();
    }

    @Override
    public boolean offer(T nextValue) {
        // null is rejected because poll returns null to mean empty.
        if (nextValue == null) {
            throw new NullPointerException("Null is not a valid element");
        }

        // Enqueue
        SpscLinkedQueue.Node<T> nextNode = new SpscLinkedQueue.Node<>(nextValue);
        // The tail is swapped before the old tail is linked. Between these two steps a consumer
        // can see a new tail while next is still null.
        SpscLinkedQueue.Node<T> prevNode = xchgProducerNode(nextNode);
        prevNode.setNext(nextNode);
        return true;
    }

    @Override
    public boolean offer(T first, T second) {
        offer(first);
        offer(second);
        return true;
    }

    @Override
    public T poll() {
        SpscLinkedQueue.Node<T> currConsumerNode = spConsumerNode();
        SpscLinkedQueue.Node<T> nextNode = currConsumerNode.getNext();
        // The value is taken out of the node because that node stays referenced as the new
        // sentinel.
        if (nextNode != null) {
            // we have to null out the value because we are going to hang on to the node
            T nextValue = nextNode.takeValue();
            spConsumerNode(nextNode);
            return nextValue;
        } else if (currConsumerNode != lvProducerNode()) {

            // The producer has swapped the tail but not yet linked it, so wait briefly for the
            // link to appear.
            while ((nextNode = currConsumerNode.getNext()) == null) { }
            // we have to null out the value because we are going to hang on to the node
            T nextValue = nextNode.takeValue();
            spConsumerNode(nextNode);
            return nextValue;
        }
        return null;
    }

    public void spConsumerNode(SpscLinkedQueue.Node<T> node) {
        consumerNode.lazySet(node);
    }

    public SpscLinkedQueue.Node<T> lvConsumerNode() {
        return consumerNode.get();
    }

    /**
     * Node is a container for elements in {@link SpscLinkedQueue}.
     */
    public static final class Node<E> extends AtomicReference<SpscLinkedQueue.Node<E>> {
        /**
         * An element stored within the node.
         */
        public E value;
        /**
         * Creates a new node element.
         */
        public Node() {
            super();
        }
        /**
         * Creates a new node element with the element value to be stored.
         *
         * @param value the element value
         */
        public Node(E value) {
            spValue(value);
        }
        /**
         * Clears node's value reference
         * @return the cleared value
         */
        public E takeValue() {
            E v = getValue();
            spValue(null);
            return v;
        }
        public E getValue() {
            return value;
        }
        /**
         * The node's next element reference.
         *
         * @return the same instance type node as next
         */
        public SpscLinkedQueue.Node<E> getNext() {
            return this.get();
        }
        public void spValue(E newValue) {
            this.value = newValue;
        }
        public void setNext(SpscLinkedQueue.Node<E> newNext) {
            this.lazySet(newNext);
        }
    }
}
