/*
 * Tests for the Gson type adapter factories in this package: the exact-class, exact-pair,
 * exact-type, superclass, runtime-type and tree adapters. Each test builds a Gson instance with
 * one or more factories that return TAGGED. The "S:" prefix in the output shows when the factory's
 * adapter was chosen, and plain output shows that Gson's default adapter was used.
 */
package app.json.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import org.junit.Test;

public class JsonAdaptersTest {
    // Writes "S:" + value; reads an int.
    static final TypeAdapter<Object> TAGGED = new TypeAdapter<Object>() {
        @Override public void write(JsonWriter out, Object value) throws IOException {
            out.value("S:" + value);
        }

        @Override public Object read(JsonReader in) throws IOException {
            return in.nextInt();
        }
    };

    static class Animal {
        String name = "rex";

        @Override public String toString() {
            return name;
        }
    }

    static class Dog extends Animal {
        boolean barks = true;
    }

    @Test
    public void exactFactoriesServeOnlyTheTypesTheyName() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new ExactClassFactory(Number.class, TAGGED))
                .registerTypeAdapterFactory(new ExactClassPairFactory(int.class, Integer.class, TAGGED))
                .registerTypeAdapterFactory(new ExactTypeFactory(new TypeToken<List<String>>() {}, TAGGED))
                .create();
        // The value is serialized as declared Number, which the exact Number factory serves. The
        // next line declares it as Long, so that factory declines and Gson writes a plain 5.
        assertEquals("\"S:5\"", gson.toJson(5L, Number.class));
        assertEquals("5", gson.toJson(5L));
        // The elements of an int[] have type int, which the int/Integer pair factory serves.
        assertEquals("[\"S:7\"]", gson.toJson(new int[] {7}));
        assertEquals("\"S:[a]\"", gson.toJson(List.of("a"), new TypeToken<List<String>>() {}.getType()));
        // List<Long> is not the exact List<String> type, so Gson's default list adapter is used.
        assertEquals("[1]", gson.toJson(List.of(1L), new TypeToken<List<Long>>() {}.getType()));
    }

    @Test
    public void hierarchyFactoryRefusesAValueOfAnotherSubtype() {
        Gson gson = new GsonBuilder().registerTypeAdapterFactory(new SuperclassFactory(Number.class, TAGGED)).create();
        // Long is a subtype of Number, so writing uses TAGGED. Reading "3" as Integer works
        // because TAGGED returns an Integer.
        assertEquals("\"S:2\"", gson.toJson(2L));
        assertEquals(Integer.valueOf(3), gson.fromJson("3", Integer.class));
        // When Long is requested, TAGGED still returns an Integer, which is not a Long, so the
        // factory's adapter throws with the message below.
        JsonSyntaxException error = assertThrows(JsonSyntaxException.class, () -> gson.fromJson("3", Long.class));
        assertEquals("Expected a java.lang.Long but was java.lang.Integer", error.getMessage());
    }

    @Test
    public void runtimeTypeAdapterWritesTheRuntimeTypeUnlessTheDelegateIsCustom() {
        Gson gson = new Gson();
        // The declared type is Animal and the value is a Dog. The delegate is Gson's own adapter,
        // so the Dog runtime type is used and "barks" is written.
        assertEquals("{\"barks\":true,\"name\":\"rex\"}",
                new RuntimeTypeAdapter<>(gson, gson.getAdapter(Animal.class), Animal.class).toJson(new Dog()));
        // When the delegate is a custom adapter, it is kept even for a Dog; TAGGED writes "S:"
        // plus toString(), which is the name.
        assertEquals("\"S:rex\"", new RuntimeTypeAdapter<Object>(gson, TAGGED, Animal.class).toJson(new Dog()));
    }

    @Test
    public void treeAdapterUsesItsHandlersAndHandsTheRestToGson() throws IOException {
        JsonSerializer<Animal> byName = (animal, type, context) -> new JsonPrimitive(animal.name);
        Gson writing = new GsonBuilder().registerTypeAdapterFactory(
                new TreeTypeAdapter.SingleTypeFactory(byName, TypeToken.get(Animal.class), false, null)).create();
        // This factory has only a serializer: writing uses the name, null is written as "null",
        // and reading falls back to Gson's reflective adapter.
        assertEquals("\"rex\"", writing.toJson(new Animal()));
        assertEquals("null", writing.toJson(null, Animal.class));
        assertEquals("max", writing.fromJson("{\"name\":\"max\"}", Animal.class).name);

        JsonDeserializer<Animal> fromName = (json, type, context) -> {
            Animal animal = new Animal();
            animal.name = json.getAsString();
            return animal;
        };
        // Here the handler is only a deserializer, registered with Animal.class as the hierarchy
        // type instead of an exact TypeToken.
        Gson reading = new GsonBuilder().registerTypeAdapterFactory(
                new TreeTypeAdapter.SingleTypeFactory(fromName, null, false, Animal.class)).create();
        assertEquals("max", reading.fromJson("\"max\"", Animal.class).name);
        assertEquals("{\"name\":\"rex\"}", reading.toJson(new Animal()));
        TypeAdapter<Animal> adapter = reading.getAdapter(Animal.class);
        // Empty input and a literal null both read as null, and malformed input raises
        // JsonSyntaxException.
        assertNull(adapter.fromJson(""));
        assertNull(adapter.fromJson("null"));
        assertThrows(JsonSyntaxException.class, () -> adapter.fromJson("[1"));

        // A handler that is neither a JsonSerializer nor a JsonDeserializer is rejected when the
        // factory is built.
        assertThrows(IllegalArgumentException.class,
                () -> new TreeTypeAdapter.SingleTypeFactory(new Object(), null, false, Animal.class));
    }
}
