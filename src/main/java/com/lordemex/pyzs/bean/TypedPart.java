/*
 * Immutable piece of text tagged with an int type, built only through the two factories because
 * the constructor is private; Lombok equality compares both type and text.
 */
package com.lordemex.pyzs.bean;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
public class TypedPart {
    public final int type;
    public final String text;

    private TypedPart(int type, String text) {
        this.type = type;
        this.text = text;
    }

    /**
     * Normal parts get type 0 and silence parts type 1, so the type field alone tells them apart.
     */
    public static TypedPart normal(String text) {
        return new TypedPart(0, text);
    }

    public static TypedPart silence(String text) {
        return new TypedPart(1, text);
    }

}
