/*
 * Checks Event's value semantics. Event.of and an anonymous subclass with the same code, payload
 * and priority compare equal, and the hash code and toString follow a fixed field order. Event.of
 * rejects a null payload with a NullPointerException.
 */
package d.b.events

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class EventTest {

    @Test
    fun equalityHashAndTextAsWritten() {
        val event = Event.of("goal")
        assertEquals(Event.of("goal"), event)
        assertNotEquals(Event.of("miss"), event)
        val other = object : Event<String>() {
            override fun getCode(): Int? = null
            override fun getPayload() = "goal"
            override fun getPriority() = Priority.DEFAULT
        }
        assertEquals(event, other)
        // Expected hash, field by field: 1000003 xor 0 for the null code, then twice multiply by
        // 1000003 and xor in the hash of the payload and then of the priority; Int overflow wraps
        // as it does in Java.
        assertEquals(((0 xor 1000003) * 1000003 xor "goal".hashCode()) * 1000003 xor Priority.DEFAULT.hashCode(), event.hashCode())
        assertEquals("Event{code=null, payload=goal, priority=DEFAULT}", event.toString())
    }

    @Test
    fun nullPayloadRejected() {
        assertEquals("Null payload", assertThrows(NullPointerException::class.java) { Event.of<String?>(null) }.message)
    }
}
