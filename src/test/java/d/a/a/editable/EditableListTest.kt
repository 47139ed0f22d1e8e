/*
 * Checks that an EditableList subclass reads as a list that follows edits made through its node
 * methods. Rows backs it with a mutable list of Row nodes, and after inserting a and b, updating b
 * and removing a, only b's new value 5 remains.
 */
package d.a.a.editable

import org.junit.Assert.assertEquals
import org.junit.Test

class EditableListTest {

    class Row(val key: String, val value: Int) : Node<String, Int>

    /** The smallest subclass: the list reads through get/size, edits go through the nodes. */
    class Rows : EditableList<String, Int, Row, Int>() {
        private val rows = mutableListOf<Row>()
        override fun get(index: Int) = rows[index].value
        override fun keyAt(i: Int) = rows[i].key
        override val size get() = rows.size
        override fun insertNode(node: Row) = node.also { rows.add(it) }
        override fun removeNode(node: Row) = rows.remove(node)
        /**
         * Replaces the row with the same key in place, keeping order; an unknown key gives index
         * -1, and the assignment throws IndexOutOfBoundsException.
         */
        override fun updateNode(node: Row) { rows[rows.indexOfFirst { it.key == node.key }] = node }
    }

    @Test
    fun listViewFollowsNodeEdits() {
        val list = Rows()
        val a = list.insertNode(Row("a", 1))
        list.insertNode(Row("b", 2))
        list.updateNode(Row("b", 5))
        list.removeNode(a)
        assertEquals(listOf(5), list)
        assertEquals("b", list.keyAt(0))
    }
}
