/*
 * Declares two constants, EQUALS and NOT_EQUALS, with no fields or behavior.
 */
package latitude.api.filters;

public enum Mode {

  EQUALS, NOT_EQUALS
  
}
