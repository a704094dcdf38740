package com.palantir.logsafe;

import java.util.List;

/**
 * A transfer object to provide access to a logging message with 1st and 3rd party args.
 */
public interface SafeLoggable {

    /**
     * The log message of this message, e.g. with placeholders, i.e. "Couldn't connect to {}".
     *
     * @return the log message format, e.g. "Couldn't connect to {}"
     */
    @Safe
    String getLogMessage();

    /**
     * Parameters for the place holders of this log message, e.g. for the log message "Couldn't connect to {}" the
     * arguments might be {@code List.of(SafeArg.of("location", "LOC3"))}.
     *
     * @return the arguments for formatting
     */
    List<Arg<?>> getArgs();

}
