/*
 * Catalogues every function name the expression API can refer to. Each name carries a declared
 * argument count, a return type, an aggregating-or-transform class and a description string. Each
 * constant passes those four values to the constructor, which stores them in final fields that the
 * four getters return unchanged. Incoming names, including JSON strings handed over through the
 * shaded Jackson annotation, become constants through parse. parse upper-cases the text and
 * matches it against the constant names. A name with no matching constant is logged and mapped to
 * UNKNOWN rather than raising an error.
 */
package latitude.api.expression;

import com.palantir.logsafe.UnsafeArg;
import com.palantir.logsafe.logger.SafeLogger;
import com.palantir.logsafe.logger.SafeLoggerFactory;

import java.util.Locale;

import shadow.palantir.driver.com.fasterxml.jackson.annotation.JsonCreator;

/**
 * Declaration order fixes ordinal() and the order of values(), so inserting or moving a constant
 * shifts the ordinal of every constant after it.
 */
public enum FunctionDefinition {
    /**
     * Each constant's arguments are, in order, the argument count, the return type, the function
     * type and the description. SAME_AS_INPUT declares the result type relative to the input
     * instead of fixing one.
     */
    ABS(1, Expression.ReturnType.SAME_AS_INPUT, FunctionType.TRANSFORM, "Computes the absolute value"),
    ACOS(1, Expression.ReturnType.DOUBLE, FunctionType.TRANSFORM, "Computes the inverse cosine of the given value"),
    /**
     * The date comes first as arg0 and the month offset second as arg1, and the result is always
     * declared DATE.
     */
    ADD_MONTHS(2, Expression.ReturnType.DATE, FunctionType.TRANSFORM,
            "Returns the date that is arg1 months after arg0"),
    /**
     * Declared AGGREGATING with the column as arg0 and the percentile as arg1. It sits outside the
     * alphabetical run, so its ordinal falls between ADD_MONTHS and ARRAY.
     */
    PERCENTILE_APPROX(
            2,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.AGGREGATING,
            "Return the value in the column arg0 at the arg1 percentile"),
    /**
     * Passes FunctionExpression.FUNCTION_ACCEPTS_VARARGS in place of a literal count, so
     * getNumArgs returns that constant however many columns a call supplies. COALESCE, CONCAT,
     * CONCAT_WS, COUNT_DISTINCT, FORMAT_STRING, GREATEST, HASH and LEAST are declared the same
     * way.
     */
    ARRAY(
            FunctionExpression.FUNCTION_ACCEPTS_VARARGS,
            Expression.ReturnType.ARRAY,
            FunctionType.TRANSFORM,
            "Creates an array of all the input columns"),
    ASIN(1, Expression.ReturnType.DOUBLE, FunctionType.TRANSFORM, "Computes the inverse sine of the given column"),
    ATAN(1, Expression.ReturnType.DOUBLE, FunctionType.TRANSFORM, "Computes the inverse tangent of the given value"),
    /**
     * ARRAY_AGG and the next entry both fold one input column into an ARRAY result and are
     * AGGREGATING. Their declared values are identical, and only their descriptions differ, on
     * whether duplicates are kept.
     */
    ARRAY_AGG(
            1,
            Expression.ReturnType.ARRAY,
            FunctionType.AGGREGATING,
            "Aggregate function: returns an array of aggregated values from the input column"),
    ARRAY_AGG_DISTINCT(
            1,
            Expression.ReturnType.ARRAY,
            FunctionType.AGGREGATING,
            "Aggregate function: returns an array of distinct aggregated values from the input column"),
    ARRAY_CONTAINS(
            2,
            Expression.ReturnType.BOOLEAN,
            FunctionType.TRANSFORM,
            "Returns true if the array column arg0 contains value arg1"),
    ARRAY_DISTINCT(
            1,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.TRANSFORM,
            "Returns the array column arg0 without duplicate elements"),
    ARRAY_EXCEPT(
            2,
            Expression.ReturnType.ARRAY,
            FunctionType.TRANSFORM,
            "Returns the input array arg0 without any element from array arg1"),
    /**
     * INNER_TYPE_FROM_INPUT declares the result relative to the input's inner type rather than the
     * input itself. ARRAY_GET_AT_INDEX, EXPLODE and EXPLODE_OUTER use the same marker.
     */
    ARRAY_FLATTEN(
            1,
            Expression.ReturnType.INNER_TYPE_FROM_INPUT,
            FunctionType.TRANSFORM,
            "Returns a single array from the array of arrays arg0"),
    /**
     * Indexing is 1-based per the description, so an arg1 of 1 names the first element. Like the
     * EXPLODE entries, its description tells users to cast the result before using it later.
     */
    ARRAY_GET_AT_INDEX(
            2,
            Expression.ReturnType.INNER_TYPE_FROM_INPUT,
            FunctionType.TRANSFORM,
            "Returns the element at index arg1 (1-indexed) from array column arg0 "
                    + "(explicitly cast the result of this function to use in subsequent boards)"),
    /**
     * ARRAY_INTERSECT returns an ARRAY, while the following ARRAYS_OVERLAP returns only a BOOLEAN.
     * The latter's name begins with ARRAYS, so parse needs "arrays_overlap"; "array_overlap" falls
     * through to UNKNOWN.
     */
    ARRAY_INTERSECT(
            2,
            Expression.ReturnType.ARRAY,
            FunctionType.TRANSFORM,
            "Returns the intersection of the array column arg0 and the array column arg1"),
    ARRAYS_OVERLAP(
            2,
            Expression.ReturnType.BOOLEAN,
            FunctionType.TRANSFORM,
            "Returns true if the array column arg0 and the array column arg1 have at least one non-null element "
                    + "in common"),
    ARRAY_LENGTH(
            1, Expression.ReturnType.INTEGER, FunctionType.TRANSFORM, "Returns the length of the given array"),
    /**
     * The count of 2 says nothing about what kind of argument is allowed. The requirement that
     * arg1 be a string literal exists only in the description text.
     */
    ARRAY_JOIN(
            2,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Returns a string of the array column arg0 joined by the separator string arg1 "
                    + "(note: arg1 must be a string literal)"),
    /**
     * Spelled REGEX here but REGEXP in the string entries further down. parse matches names
     * exactly apart from case, so the two spellings are not interchangeable.
     */
    ARRAY_REGEX_REPLACE(
            3,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.TRANSFORM,
            "Returns the input string array arg0, with all substrings matching regex arg1 replaced with arg2 in "
                    + "every element"),
    ARRAY_REPLACE(
            3,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.TRANSFORM,
            "Returns the input array arg0 with all elements equal to arg1 replaced with arg2"),
    /**
     * arg1 is a boolean that picks the direction: true sorts ascending and false sorts descending.
     */
    ARRAY_SORT(
            2,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.TRANSFORM,
            "Sorts the input array arg0 in ascending order if arg1 is true, or descending order if arg1 is false"),
    /**
     * AVG and MEAN carry identical counts, return types, function types and descriptions. The two
     * names therefore parse to distinct constants that declare the same operation.
     */
    AVG(
            1,
            Expression.ReturnType.NUMBER,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the average of the values in a group"),
    CBRT(1, Expression.ReturnType.DOUBLE, FunctionType.TRANSFORM, "Computes the cube-root of the given value"),
    CEIL(1, Expression.ReturnType.NUMBER, FunctionType.TRANSFORM, "Computes the ceiling of the given value"),
    COALESCE(
            FunctionExpression.FUNCTION_ACCEPTS_VARARGS,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.TRANSFORM,
            "Returns the first column that is not null, or null if all inputs are null"),
    CONCAT(
            FunctionExpression.FUNCTION_ACCEPTS_VARARGS,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Concatenates multiple input string columns together into a single string column, "
                    + "returning null if any input column is null"),
    /**
     * Declared varargs like CONCAT, but arg0 is the separator and only the remaining arguments are
     * joined, so the first position plays a different role from the rest.
     */
    CONCAT_WS(
            FunctionExpression.FUNCTION_ACCEPTS_VARARGS,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Concatenates multiple input string columns together into a single string column, using arg0 as a "
                    + "separator"),
    CORR(
            2,
            Expression.ReturnType.DOUBLE,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the Pearson Correlation Coefficient for two columns"),
    COS(1, Expression.ReturnType.DOUBLE, FunctionType.TRANSFORM, "Computes the cosine of the given value"),
    /**
     * COUNT takes exactly one column, while COUNT_DISTINCT accepts a variable number. Both declare
     * a LONG result.
     */
    COUNT(
            1,
            Expression.ReturnType.LONG,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the number of items in a group"),
    COUNT_DISTINCT(
            FunctionExpression.FUNCTION_ACCEPTS_VARARGS,
            Expression.ReturnType.LONG,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the number of distinct items in a group"),
    /**
     * Window functions such as this one are classed AGGREGATING, since FunctionType has only two
     * values. The window-versus-aggregate distinction therefore appears only in the description
     * text.
     */
    CUME_DIST(
            0,
            Expression.ReturnType.DOUBLE,
            FunctionType.AGGREGATING,
            "Window function: returns the cumulative distribution of values within a window partition, i.e. "
                    + "the fraction of rows that are below the current row."),
    /**
     * The zero-argument TRANSFORM entries are CURRENT_DATE, CURRENT_TIMESTAMP,
     * CURRENT_UNIX_TIMESTAMP, MONOTONICALLY_INCREASING_ID and the UNKNOWN fallback.
     */
    CURRENT_DATE(0, Expression.ReturnType.DATE, FunctionType.TRANSFORM, "Returns the current date as a date column."),
    CURRENT_TIMESTAMP(
            0, Expression.ReturnType.TIMESTAMP, FunctionType.TRANSFORM, "Returns the current timestamp as a timestamp column"),
    /**
     * Returns LONG seconds, the same declared type and unit as TO_UNIX_TIMESTAMP further down.
     */
    CURRENT_UNIX_TIMESTAMP(
            0, Expression.ReturnType.LONG, FunctionType.TRANSFORM, "Returns the current timestamp as number in seconds"),
    DATE_ADD(
            2,
            Expression.ReturnType.DATE,
            FunctionType.TRANSFORM,
            "Returns the date that is arg1 days after arg0"),
    DATE_FORMAT(
            2,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Converts a date/timestamp arg0 to a string in the format specified by arg1, "
                    + "following https://spark.apache.org/docs/latest/sql-ref-datetime-pattern.html"),
    DATE_SUB(
            2,
            Expression.ReturnType.DATE,
            FunctionType.TRANSFORM,
            "Returns the date that is arg1 days before arg0"),
    /**
     * Argument order sets the sign: the result counts days from arg1 to arg0. So arg0 on the 10th
     * and arg1 on the 3rd of a month is described as giving 7, and swapping them gives -7.
     */
    DATE_DIFF(
            2,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Returns the number of days from arg1 to arg0"),
    /**
     * Unlike the other two-argument date entries, the unit comes first as arg0 and the value to
     * truncate second as arg1. The result is declared TIMESTAMP whatever the input type.
     */
    DATE_TRUNC(
            2,
            Expression.ReturnType.TIMESTAMP,
            FunctionType.TRANSFORM,
            "Returns arg1 truncated to the unit specified by arg0"),
    DAY_OF_MONTH(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the day of the month as an integer from a given date/timestamp/string"),
    DAY_OF_WEEK(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the day of the week as an integer from a given date/timestamp/string."
                    + "Ranges from 1 for a Sunday through to 7 for a Saturday"),
    DAY_OF_YEAR(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the day of the year as an integer from a given date/timestamp/string"),
    DENSE_RANK(
            0,
            Expression.ReturnType.INTEGER,
            FunctionType.AGGREGATING,
            "Window function: returns the rank of rows within a window partition, without any gaps."),
    EXP(1, Expression.ReturnType.DOUBLE, FunctionType.TRANSFORM, "Computes the exponential of the given value"),
    EXPLODE(
            1,
            Expression.ReturnType.INNER_TYPE_FROM_INPUT,
            FunctionType.TRANSFORM,
            "Creates a new row for each element in the given array column, dropping rows with nulls "
                    + "(explicitly cast the result of this function to use in subsequent boards)"),
    EXPLODE_OUTER(
            1,
            Expression.ReturnType.INNER_TYPE_FROM_INPUT,
            FunctionType.TRANSFORM,
            "Creates a new row for each element in the given array column "
                    + "(explicitly cast the result of this function to use in subsequent boards)"),
    /**
     * Declared LONG regardless of the input's numeric type.
     */
    FACTORIAL(1, Expression.ReturnType.LONG, FunctionType.TRANSFORM, "Computes the factorial of the given value"),
    /**
     * FIRST and LAST are described as window functions, but they are classed AGGREGATING and keep
     * the input's type through SAME_AS_INPUT.
     */
    FIRST(
            1,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.AGGREGATING,
            "Window function: returns the first value in a group"),
    FLOOR(1, Expression.ReturnType.NUMBER, FunctionType.TRANSFORM, "Computes the floor of the given value"),
    FORMAT_NUMBER(
            2,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Formats numeric column arg0 to a format like '#,###,###.##', rounded to arg1 decimal places, "
                    + "and returns the result as a string column"),
    /**
     * Varargs whose first argument is the format pattern. Its description refers to
     * java.util.Formatter syntax for that pattern.
     */
    FORMAT_STRING(
            FunctionExpression.FUNCTION_ACCEPTS_VARARGS,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Formats the arguments according to https://docs.oracle"
                    + ".com/javase/7/docs/api/java/util/Formatter.html and"
                    + " returns the result as a string column"),
    /**
     * Converts from UTC into zone arg1. TO_UTC_TIMESTAMP further down declares the opposite
     * direction with the same argument layout and return type.
     */
    FROM_UTC_TIMESTAMP(
            2,
            Expression.ReturnType.TIMESTAMP,
            FunctionType.TRANSFORM,
            "Given a timestamp column arg0, which corresponds to a certain time of day in UTC, returns another "
                    + "timestamp that corresponds to the same time of day in the given timezone arg1."),
    GET_JSON_OBJECT(
            2,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Extracts json object from a json string arg0 based on json path "
                    + "(https://github.com/json-path/JsonPath) arg1, and returns json string of the extracted json object. "
                    + "Returns null if either arg is invalid."),
    GREATEST(
            FunctionExpression.FUNCTION_ACCEPTS_VARARGS,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.TRANSFORM,
            "Returns the greatest value of the list of values, skipping null values"),
    HASH(
            FunctionExpression.FUNCTION_ACCEPTS_VARARGS,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Calculates the hash code of given columns, and returns the result as an int column"),
    HOUR(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the hours as an integer from a given date/timestamp/string"),
    INITCAP(
            1,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Returns the string with the first letter of each word in uppercase, all other letters in lowercase."
                    + " Words are delimited by whitespace."),
    INSTR(
            2,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Returns the (1-based) index of the first occurrence of arg1 in arg0."),
    ISNAN(1, Expression.ReturnType.BOOLEAN, FunctionType.TRANSFORM, "Return true iff the column is NaN"),
    ISNULL(1, Expression.ReturnType.BOOLEAN, FunctionType.TRANSFORM, "Return true iff the column is null"),
    /**
     * The column is arg0 and the row offset is arg1. With arg1 of 1, the third row in a partition
     * receives the second row's value and the first row receives null.
     */
    LAG(
            2,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.AGGREGATING,
            "Window function: returns the value that is arg1 rows before the current row in column arg0, and null"
                    + " if there are less than arg1 rows before the current row. For example, an arg1 of one will return"
                    + " the previous row at any given point in the window partition."),
    LAST_DAY(
            1,
            Expression.ReturnType.DATE,
            FunctionType.TRANSFORM,
            "Given a date column, returns the date on the last day of the month which the given date belongs to"),
    LAST(
            1,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.AGGREGATING,
            "Window function: returns the last value in a group"),
    LEAD(
            2,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.AGGREGATING,
            "Window function: returns the value that is arg1 rows after the current row in column arg0, and null"
                    + " if there are less than arg1 rows after the current row. For example, an arg1 of one will return"
                    + " the next row at any given point in the window partition."),
    LEAST(
            FunctionExpression.FUNCTION_ACCEPTS_VARARGS,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.TRANSFORM,
            "Returns the least value of the list of values, skipping null values"),
    LENGTH(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Computes the length of a given string or binary column"),
    LEVENSHTEIN(
            2,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Computes the Levenshtein distance of the two given string columns"),
    LN(1, Expression.ReturnType.DOUBLE, FunctionType.TRANSFORM, "Computes the natural logarithm of the given value"),
    /**
     * The base is arg0 and the value is arg1, so LOG with arg0 2 and arg1 8 is described as
     * yielding 3.
     */
    LOG(
            2,
            Expression.ReturnType.DOUBLE,
            FunctionType.TRANSFORM,
            "Computes the logarithm of the arg1 with a base of the arg0"),
    LOWER(1, Expression.ReturnType.STRING, FunctionType.TRANSFORM, "Converts a string column to lower case"),
    LPAD(
            3,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Returns the string column arg0, left-padded up to length arg1, with the string arg2"),
    LTRIM(
            1,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Trim the spaces from left end for the specified string value."
                    + " Tab and newline characters are not affected."),
    MAX(
            1,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the maximum value of the expression in a group"),
    MD5(
            1,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Calculates the MD5 digest of a binary column and returns the value "
                    + "as a 32 character hex string"),
    MEAN(
            1,
            Expression.ReturnType.NUMBER,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the average of the values in a group"),
    MIN(
            1,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the minimum value of the expression in a group"),
    MINUTE(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the minutes as an integer from a given date/timestamp/string"),
    MONOTONICALLY_INCREASING_ID(
            0, Expression.ReturnType.LONG, FunctionType.TRANSFORM, "Returns a monotonically increasing id"),
    MONTH(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the month as an integer from a given date/timestamp/string"),
    MONTHS_BETWEEN(
            2,
            Expression.ReturnType.DOUBLE,
            FunctionType.TRANSFORM,
            "Returns number of months between dates arg0 and arg1"),
    /**
     * The single argument is the bucket count. With arg0 of 4 and 8 ordered rows, rows 1-2 get 1,
     * rows 3-4 get 2, rows 5-6 get 3 and rows 7-8 get 4.
     */
    NTILE(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.AGGREGATING,
            "Window function: returns the ntile group id (from 1 to arg0 inclusive) in an ordered window"
                    + " partition. For example, if arg0 is 4, the first quarter of the rows will get "
                    + "value 1, the second quarter will get 2, the third quarter will get 3, and "
                    + "the last quarter will get 4."),
    PERCENT_RANK(
            0,
            Expression.ReturnType.DOUBLE,
            FunctionType.AGGREGATING,
            "Window function: returns the relative rank (i.e. percentile) of rows within a window partition."),
    POW(
            2,
            Expression.ReturnType.DOUBLE,
            FunctionType.TRANSFORM,
            "Returns the value of the arg0 raised to the power of arg1"),
    QUARTER(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the quarter as an integer from a given date/timestamp/string"),
    /**
     * Its single argument is the seed, so unlike the other generator entries it is declared with
     * one argument rather than zero.
     */
    RAND(
            1,
            Expression.ReturnType.DOUBLE,
            FunctionType.TRANSFORM,
            "Returns a random number between 0 and 1 for each row, based on the provided seed"),
    RANK(
            0,
            Expression.ReturnType.INTEGER,
            FunctionType.AGGREGATING,
            "Window function: returns the rank of rows within a window partition."),
    /**
     * The group index arg2 is 1-based, and 0 selects the whole match. Per the description, a
     * failed match yields an empty string, not null.
     */
    REGEXP_EXTRACT(
            3,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Extract a specific group arg2 (1-indexed) matched by a Java regex arg1, from the specified "
                    + "string column arg0, using parentheses to delineate groups.  "
                    + "To extract the entire match, set arg2 to 0.  "
                    + "If the regex did not match, or the specified group did not match, an empty string is returned."),
    REGEXP_REPLACE(
            3,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Replace all substrings in arg0 that match arg1 with arg2"),
    REVERSE(
            1,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Reverses the string column and returns it as a new string column"),
    /**
     * Keeps the input's type through SAME_AS_INPUT, whereas CEIL and FLOOR declare NUMBER.
     */
    ROUND(
            2,
            Expression.ReturnType.SAME_AS_INPUT,
            FunctionType.TRANSFORM,
            "Returns the value of arg0 rounded to arg1 decimal places"),
    ROW_NUMBER(
            0,
            Expression.ReturnType.INTEGER,
            FunctionType.AGGREGATING,
            "Window function: returns a sequential number starting at 1 within a window partition."),
    RPAD(
            3,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Returns the string column arg0, right-padded up to length arg1, with the string arg2"),
    RTRIM(
            1,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Trim the spaces from right end for the specified string value."
                    + " Tab and newline characters are not affected."),
    SECOND(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the seconds as an integer from a given date/timestamp/string"),
    SHA1(
            1,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Calculates the SHA-1 digest of a binary column and returns the value "
                    + "as a 40 character hex string"),
    SIN(1, Expression.ReturnType.DOUBLE, FunctionType.TRANSFORM, "Computes the sine of the given column"),
    SOUNDEX(
            1,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Computes a soundex phonetic representation of the specified string. "
                    + "Useful for fuzzy matching"),
    SPLIT(
            2,
            Expression.ReturnType.ARRAY,
            FunctionType.TRANSFORM,
            "Splits string column arg0 around regex pattern string arg1"),
    SQRT(
            1,
            Expression.ReturnType.DOUBLE,
            FunctionType.TRANSFORM,
            "Computes the square root of the specified float value"),
    STDDEV(
            1,
            Expression.ReturnType.DOUBLE,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the sample standard deviation of the expression in a group"),
    /**
     * arg1 is a 1-based start and arg2 a length, so "abcdef" with arg1 2 and arg2 3 is described
     * as giving "bcd".
     */
    SUBSTRING(
            3,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Substring of arg0, starting at index arg1 (1-indexed) and of length arg2"),
    /**
     * SUM and SUM_DISTINCT both declare NUMBER, matching AVG and MEAN, rather than the
     * SAME_AS_INPUT used by MIN and MAX.
     */
    SUM(
            1,
            Expression.ReturnType.NUMBER,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the sum of all values in the expression"),
    SUM_DISTINCT(
            1,
            Expression.ReturnType.NUMBER,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the sum of distinct values in the expression"),
    TAN(1, Expression.ReturnType.DOUBLE, FunctionType.TRANSFORM, "Computes the tangent of the given value"),
    TO_UNIX_TIMESTAMP(
            2,
            Expression.ReturnType.LONG,
            FunctionType.TRANSFORM,
            "Convert time string arg0 with given pattern string arg1 to Unix time stamp (in seconds)"),
    TO_UTC_TIMESTAMP(
            2,
            Expression.ReturnType.TIMESTAMP,
            FunctionType.TRANSFORM,
            "Given a timestamp column arg0, which corresponds to a certain time of day in the given timezone"
                    + " arg1, returns another timestamp that corresponds to the same time of day in UTC."),
    TRIM(
            1,
            Expression.ReturnType.STRING,
            FunctionType.TRANSFORM,
            "Trim the spaces from both ends for the specified string column."
                    + " Tab and newline characters are not affected."),
    UPPER(1, Expression.ReturnType.STRING, FunctionType.TRANSFORM, "Converts a string column to upper case"),
    VARIANCE(
            1,
            Expression.ReturnType.DOUBLE,
            FunctionType.AGGREGATING,
            "Aggregate function: returns the unbiased variance of the values in a group"),
    WEEK_OF_YEAR(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the ISO week number as an integer from a given date/timestamp/string"),
    YEAR(
            1,
            Expression.ReturnType.INTEGER,
            FunctionType.TRANSFORM,
            "Extracts the year as an integer from a given date/timestamp/string"),
    /**
     * Fallback that parse returns for any unmatched name, so callers see zero arguments, a STRING
     * type and a placeholder description for such names. The text "unknown" also reaches this
     * constant, by direct match and without a warning.
     */
    UNKNOWN(0, Expression.ReturnType.STRING, FunctionType.TRANSFORM, "unknown");

    /**
     * Used only by parse to record unmatched names. It is static, so every constant shares one
     * logger.
     */
    private static final SafeLogger log = SafeLoggerFactory.get(FunctionDefinition.class);

    /**
     * Either a fixed count from 0 to 3 or, for the variadic entries,
     * FunctionExpression.FUNCTION_ACCEPTS_VARARGS.
     */
    private final int numArgs;
    /**
     * Either a concrete type or an input-relative marker such as SAME_AS_INPUT or
     * INNER_TYPE_FROM_INPUT.
     */
    private final Expression.ReturnType returnType;
    private final FunctionType functionType;
    /**
     * Plain text that refers to arguments by position as arg0, arg1 and arg2. It must stay in step
     * with the declared count.
     */
    private final String documentation;

    /**
     * AGGREGATING covers both group aggregates and window functions. TRANSFORM covers row-level
     * functions, including EXPLODE and the zero-input generators.
     */
    public enum FunctionType {
        AGGREGATING,
        TRANSFORM
    }

    /**
     * Enum constructors are implicitly private, so the constant list is the only source of
     * instances. Values are stored as given, with no validation.
     */
    FunctionDefinition(
            final int numArgs,
            final Expression.ReturnType returnType,
            final FunctionType functionType,
            final String documentation) {
        this.numArgs = numArgs;
        this.returnType = returnType;
        this.functionType = functionType;
        this.documentation = documentation;
    }

    /**
     * Returns the constructor's count unchanged, so for variadic entries it yields the varargs
     * constant rather than a count of supplied arguments. Callers must compare against that
     * constant before treating the result as an exact number.
     */
    public int getNumArgs() {
        return numArgs;
    }

    public Expression.ReturnType getReturnType() {
        return returnType;
    }

    public FunctionType getFunctionType() {
        return functionType;
    }

    public String getDocumentation() {
        return documentation;
    }

    /**
     * Jackson calls this factory to turn a JSON string into a constant, so deserializing an
     * unrecognized function name yields UNKNOWN instead of failing.
     */
    @JsonCreator
    public static FunctionDefinition parse(final String function) {
        try {
            return valueOf(function.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            // The raw input is wrapped in UnsafeArg so log handling treats it as unsafe content.
            // The exception is attached for its stack trace.
            log.warn(
                    "Unknown value '{}' found for FunctionDefinition. Defaulting to UNKNOWN.",
                    UnsafeArg.of("unknownFunctionDefinition", function),
                    e);
        }
        // Reached only after a failed lookup, because a successful valueOf returns from inside the
        // try.
        return UNKNOWN;
    }
}
