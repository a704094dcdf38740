// Stand-in for an unavailable library (dialogue): only the members this driver calls.
package shadow.palantir.driver.com.palantir.dialogue;

/** What the generated clients need to make calls. */
public interface ConjureRuntime {
    Clients clients();

    BodySerDe bodySerDe();

    PlainSerDe plainSerDe();
}
