/*
 * Defines the polymorphic relative-date type, where Jackson reads the JSON "type" property to pick
 * a subtype, and a Visitor lets callers branch over the kinds without casts.
 */
package latitude.api.parameters.relativedate;

import com.palantir.logsafe.Safe;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonSubTypes;
import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonTypeInfo;

/**
 * Tags come from each subtype's TYPE constant ("today", "yesterday", "difference", "firstOf"), so
 * changing a constant changes the accepted JSON.
 */
@JsonSubTypes({
    @JsonSubTypes.Type(value = RelativeDateToday.class, name = RelativeDateToday.TYPE),
    @JsonSubTypes.Type(value = RelativeDateYesterday.class, name = RelativeDateYesterday.TYPE),
    @JsonSubTypes.Type(value = RelativeDateDifference.class, name = RelativeDateDifference.TYPE),
    @JsonSubTypes.Type(value = RelativeDateFirstOf.class, name = RelativeDateFirstOf.TYPE),
})
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, property = "type")
public interface RelativeDate {

  String timezone();

  interface Visitor<T> {
    T visit(RelativeDateToday instance);
    T visit(RelativeDateYesterday instance);
    T visit(RelativeDateDifference instance);
    T visit(RelativeDateFirstOf instance);
    /**
     * An extra overload that takes a type name as a String instead of an instance.
     */
    T visit(@Safe String undefinedType);
  }

  <T> T accept(Visitor<T> visitor);
}
