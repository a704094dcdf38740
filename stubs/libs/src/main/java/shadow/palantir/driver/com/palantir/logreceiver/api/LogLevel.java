// Stand-in for an unavailable library (log receiver API): only the members this driver calls.
package shadow.palantir.driver.com.palantir.logreceiver.api;

/** The level of a service log. */
public enum LogLevel {
    FATAL,
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE
}
