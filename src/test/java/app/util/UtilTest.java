/*
 * Tests three small helpers: an Instantiator that creates objects through a reflected allocation
 * method without running constructors, the mapping between primitive types and their wrappers, and
 * a Writer that forwards characters into any Appendable. Each test builds the helper directly and
 * checks its output on a few concrete inputs, including the failure cases.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.AbstractList;

import org.junit.Test;

public class UtilTest {
    static class Counted {
        /**
         * A static counter of constructor runs, which the instantiator test expects to still be
         * zero.
         */
        static int built;
        String name = "set";

        Counted() {
            built++;
        }
    }

    @Test
    public void instantiatorAllocatesWithoutRunningTheConstructor() throws Exception {
        // The allocation method is looked up by reflection on the JDK's internal Unsafe class. The
        // receiver comes from its private static field, which is read with a null target because
        // the field is static.
        Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
        Field theUnsafe = unsafeClass.getDeclaredField("theUnsafe");
        theUnsafe.setAccessible(true);
        Instantiator instantiator =
                new MethodInstantiator(unsafeClass.getMethod("allocateInstance", Class.class), theUnsafe.get(null));
        Counted counted = instantiator.newInstance(Counted.class);
        // A null name shows that field initializers, which run as part of the constructor, were
        // skipped as well.
        assertNull(counted.name);
        assertEquals(0, Counted.built);
        // An interface and an abstract class cannot be allocated, and the instantiator reports
        // both as UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> instantiator.newInstance(Runnable.class));
        assertThrows(UnsupportedOperationException.class, () -> instantiator.newInstance(AbstractList.class));
        UnsupportedOperationException error = assertThrows(UnsupportedOperationException.class,
                () -> new UnsupportedInstantiator().newInstance(Counted.class));
        assertEquals("Cannot allocate class app.util.UtilTest$Counted", error.getMessage());
    }

    @Test
    public void primitiveWrappersWrapAndUnwrap() {
        assertEquals(Integer.class, PrimitiveWrappers.wrap(int.class));
        assertEquals(String.class, PrimitiveWrappers.wrap(String.class));
        // The reverse map also pairs Void with the primitive void, not only the eight value types.
        assertEquals(void.class, PrimitiveWrappers.WRAPPER_TO_PRIMITIVE.get(Void.class));
        assertThrows(NullPointerException.class, () -> PrimitiveWrappers.wrap(null));
    }

    @Test
    public void appendableWriterWritesIntoTheAppendable() throws IOException {
        StringBuilder out = new StringBuilder();
        AppendableWriter writer = new AppendableWriter(out);
        // Offset 1 and length 3 of "hello" write "ell". With the '!' and the JSON array that
        // follow, the builder ends as "ell![1]".
        writer.write("hello".toCharArray(), 1, 3);
        writer.write('!');
        // Closing the JsonWriter also closes the AppendableWriter beneath it, and the expected
        // text shows every character arrived before that.
        new JsonWriter(writer).beginArray().value(1).endArray().close();
        assertEquals("ell![1]", out.toString());
    }
}
