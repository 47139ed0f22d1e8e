package d.a.a.editable;

/**
 * A node of an EditableList, typed by its key S and its element E.
 */
public interface Node<S, E> {
}
