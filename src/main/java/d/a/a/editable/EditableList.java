/*
 * Abstract list of T that adds key lookup by position and node-level insert, remove and update on
 * nodes of type L; subclasses supply all of it, including get and size.
 */
package d.a.a.editable;

import java.util.AbstractList;

/**
 * An editable AbstractList
 */

public abstract class EditableList<S, E, L extends Node<S, E>, T> extends AbstractList<T> {
    @Override
    public abstract T get(int index);

    public abstract S keyAt(int i);

    @Override
    public abstract int size();

    public abstract L insertNode(L node);

    public abstract boolean removeNode(L node);

    public abstract void updateNode(L node);
}
