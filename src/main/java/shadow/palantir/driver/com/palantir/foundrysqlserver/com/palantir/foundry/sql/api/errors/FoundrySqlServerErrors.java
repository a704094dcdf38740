/*
 * Declares the SQL server API's error types and, for each one, a group of helpers built around it:
 * a ServiceException factory with a twin that also takes a cause, a throwIf method and an is
 * check. Factories pair an ErrorType constant with named values, each wrapped as SafeArg when the
 * parameter is marked @Safe or as UnsafeArg when it is marked @Unsafe, in the order the parameters
 * are listed. Each throwIf method calls the cause-free factory and throws its result only when its
 * boolean flag is true. Each is check takes a received RemoteException, rejects null, and compares
 * the error name it carries with the constant's name. The static final constants are the only
 * state, and all three groups read them.
 */
package shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.errors;

import com.palantir.logsafe.Preconditions;
import com.palantir.logsafe.Safe;
import com.palantir.logsafe.SafeArg;
import com.palantir.logsafe.Unsafe;
import com.palantir.logsafe.UnsafeArg;

import java.util.List;
import java.util.Optional;
import java.util.Set;

import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ErrorType;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.RemoteException;
import shadow.palantir.driver.com.palantir.conjure.java.api.errors.ServiceException;
import shadow.palantir.driver.com.palantir.conjure.java.lib.SafeLong;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.JobId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryCapability;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SessionId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SharedQueryId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.SqlDialect;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.StatementId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.StreamId;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.DatasetRid;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.types.StartTransactionRid;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.javax.annotation.Nullable;
import shadow.palantir.driver.org.jetbrains.annotations.Contract;

/**
 * Every member is static and every field is a final ErrorType created during class initialisation,
 * so nothing held here changes afterwards.
 */
public final class FoundrySqlServerErrors {

    /**
     * The private constructor, together with the final modifier on the class, rules out both
     * instances and subclasses; callers reach everything through the class name.
     */
    private FoundrySqlServerErrors() {}

    /**
     * INVALID_ARGUMENT is a client-fault code, which the conjure library reports as HTTP 400. The
     * name string uses the Namespace:Name form shared by every constant here, and
     * isAmbiguousOntologyApiName compares against it, so editing it changes both the errors built
     * here and the errors that check accepts.
     */
    public static final ErrorType AMBIGUOUS_ONTOLOGY_API_NAME = ErrorType.create(
            ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:AmbiguousOntologyApiName");

    /**
     * Each constant is read by its factory pair, its throwIf method and its is check, so all three
     * agree on the name without repeating the string.
     */
    public static final ErrorType CONTAINS_NAMED_AND_UNNAMED_PARAMETERS = ErrorType.create(
            ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:ContainsNamedAndUnnamedParameters");

    public static final ErrorType CONTAINS_TABULAR_AND_ONTOLOGY_INPUTS = ErrorType.create(
            ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:ContainsTabularAndOntologyInputs");

    /**
     * CUSTOM_SERVER is a server-fault code, reported by the conjure library as HTTP 500, in
     * contrast to the 400 of the INVALID_ARGUMENT constants around it.
     */
    public static final ErrorType COULD_NOT_EXECUTE_STATEMENT = ErrorType.create(
            ErrorType.Code.CUSTOM_SERVER, "FoundrySqlServer:CouldNotExecuteStatement");

    /**
     * Shares the INVALID_ARGUMENT code with QUERY_INVALID. The two differ in name and in the
     * values their factories attach: a SessionId plus a dialect here, only a dialect there.
     */
    public static final ErrorType COULD_NOT_PARSE_QUERY = ErrorType.create(
            ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:CouldNotParseQuery");

    /**
     * Its factories attach a List of names rather than a Set, so the type does not rule out
     * repeated entries.
     */
    public static final ErrorType DUPLICATE_LINKED_OBJECT_API_NAMES = ErrorType.create(
            ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:DuplicateLinkedObjectApiNames");

    public static final ErrorType ENTITY_QUERYABLE_SOURCE_NOT_FOUND = ErrorType.create(
            ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:EntityQueryableSourceNotFound");

    /**
     * The four INVALID_DATASET constants share the INVALID_ARGUMENT code and a name prefix. Their
     * is checks compare whole names, so an error named FoundrySqlServer:InvalidDatasetNoSchema
     * never matches the check for any of the other three.
     */
    public static final ErrorType INVALID_DATASET_CANNOT_ACCESS = ErrorType.create(
            ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:InvalidDatasetCannotAccess");

    public static final ErrorType INVALID_DATASET_EMPTY_VIEW =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:InvalidDatasetEmptyView");

    public static final ErrorType INVALID_DATASET_NO_SCHEMA =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:InvalidDatasetNoSchema");

    public static final ErrorType INVALID_DATASET_PATH_NOT_FOUND =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:InvalidDatasetPathNotFound");

    public static final ErrorType INVALID_IDENTIFIER_NOT_FOUND =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:InvalidIdentifierNotFound");

    /**
     * Its factories attach no values, only the type and an optional cause. INVALID_TICKET,
     * PARAMETERS_NOT_FOUND and SERVICE_DELETE_WORKSHEET_PERMISSION_DENIED work the same way.
     */
    public static final ErrorType INVALID_PAGE_TOKEN =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:InvalidPageToken");

    public static final ErrorType INVALID_QUERY_STREAM =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:InvalidQueryStream");

    /**
     * PERMISSION_DENIED is reported by the conjure library as HTTP 403. This constant and the next
     * three form two pairs, one for sessions and one for statements, and each of their factories
     * attaches a single id.
     */
    public static final ErrorType INVALID_SESSION_AUTH_TOKEN_FOR_SESSION = ErrorType.create(
            ErrorType.Code.PERMISSION_DENIED, "FoundrySqlServer:InvalidSessionAuthTokenForSession");

    public static final ErrorType INVALID_SESSION_AUTH_TOKEN_FOR_STATEMENT = ErrorType.create(
            ErrorType.Code.PERMISSION_DENIED, "FoundrySqlServer:InvalidSessionAuthTokenForStatement");

    /**
     * Its factories attach four SafeLong positions and no message, and wrap all four as SafeArg.
     */
    public static final ErrorType INVALID_STREAM_OFFSET =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:InvalidStreamOffset");

    public static final ErrorType INVALID_TICKET =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:InvalidTicket");

    public static final ErrorType INVALID_USER_ID_FOR_SESSION =
            ErrorType.create(ErrorType.Code.PERMISSION_DENIED, "FoundrySqlServer:InvalidUserIdForSession");

    public static final ErrorType INVALID_USER_ID_FOR_STATEMENT =
            ErrorType.create(ErrorType.Code.PERMISSION_DENIED, "FoundrySqlServer:InvalidUserIdForStatement");

    /**
     * Carries the INTERNAL code, which the conjure library reports as HTTP 500, rather than
     * NOT_FOUND. A receiver that keys on status therefore sees a server fault, while isJobNotFound
     * still matches it by name.
     */
    public static final ErrorType JOB_NOT_FOUND = ErrorType.create(ErrorType.Code.INTERNAL, "FoundrySqlServer:JobNotFound");

    public static final ErrorType LINK_TYPES_UNSUPPORTED =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:LinkTypesUnsupported");

    /**
     * Uses CUSTOM_SERVER again, so it has a server-fault status. Every value its factories attach,
     * including the two Optionals, is wrapped as UnsafeArg.
     */
    public static final ErrorType LLM_GENERATION_FAILED =
            ErrorType.create(ErrorType.Code.CUSTOM_SERVER, "FoundrySqlServer:LlmGenerationFailed");

    public static final ErrorType MATERIALIZATION_MISSING_PROPERTIES =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:MaterializationMissingProperties");

    /**
     * NOT_AUTHORIZED and NOT_AUTHORIZED_TO_READ_INPUTS both use PERMISSION_DENIED. The first
     * attaches a set of operation strings and the second a set of resource identifiers.
     */
    public static final ErrorType NOT_AUTHORIZED =
            ErrorType.create(ErrorType.Code.PERMISSION_DENIED, "FoundrySqlServer:NotAuthorized");

    public static final ErrorType NOT_AUTHORIZED_TO_READ_INPUTS = ErrorType.create(
            ErrorType.Code.PERMISSION_DENIED, "FoundrySqlServer:NotAuthorizedToReadInputs");

    public static final ErrorType ONTOLOGY_NOT_FOUND =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:OntologyNotFound");

    public static final ErrorType ONTOLOGY_SQL_UNSUPPORTED =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:OntologySqlUnsupported");

    /**
     * PARAMETER_VALUE_NOT_FOUND attaches one parameter name, while PARAMETERS_NOT_FOUND below
     * attaches nothing.
     */
    public static final ErrorType PARAMETER_VALUE_NOT_FOUND =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:ParameterValueNotFound");

    public static final ErrorType PARAMETERS_NOT_FOUND =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:ParametersNotFound");

    /**
     * INTERNAL code, HTTP 500 in the conjure library. QUERY_ABORTED, QUERY_FAILED, QUERY_TIMEOUT
     * and QUERY_WRITE_TIMEOUT all attach a QueryId and a message, so only the name tells them
     * apart on the receiving side.
     */
    public static final ErrorType QUERY_ABORTED =
            ErrorType.create(ErrorType.Code.INTERNAL, "FoundrySqlServer:QueryAborted");

    public static final ErrorType QUERY_CAPABILITIES_NOT_SUPPORTED = ErrorType.create(
            ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:QueryCapabilitiesNotSupported");

    public static final ErrorType QUERY_FAILED =
            ErrorType.create(ErrorType.Code.INTERNAL, "FoundrySqlServer:QueryFailed");

    public static final ErrorType QUERY_INVALID =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:QueryInvalid");

    /**
     * TIMEOUT is reported by the conjure library as HTTP 500, the same status as INTERNAL.
     * QUERY_WRITE_TIMEOUT below shares this code.
     */
    public static final ErrorType QUERY_TIMEOUT =
            ErrorType.create(ErrorType.Code.TIMEOUT, "FoundrySqlServer:QueryTimeout");

    public static final ErrorType QUERY_WRITE_TIMEOUT =
            ErrorType.create(ErrorType.Code.TIMEOUT, "FoundrySqlServer:QueryWriteTimeout");

    /**
     * The only PERMISSION_DENIED constant whose factories attach no values at all.
     */
    public static final ErrorType SERVICE_DELETE_WORKSHEET_PERMISSION_DENIED = ErrorType.create(
            ErrorType.Code.PERMISSION_DENIED, "FoundrySqlServer:ServiceDeleteWorksheetPermissionDenied");

    /**
     * SESSION_IS_ALREADY_CLOSED, SESSION_IS_NOT_OPEN and SESSION_NOT_FOUND share INVALID_ARGUMENT
     * and each attach only a SessionId. A receiver needs the name checks to tell a closed session
     * from an unopened or an unknown one.
     */
    public static final ErrorType SESSION_IS_ALREADY_CLOSED =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:SessionIsAlreadyClosed");

    public static final ErrorType SESSION_IS_NOT_OPEN =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:SessionIsNotOpen");

    public static final ErrorType SESSION_NOT_FOUND =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:SessionNotFound");

    /**
     * Its factories attach a Set of SharedQueryId values under the singular key sharedQueryId.
     */
    public static final ErrorType SHARED_QUERY_NOT_FOUND =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:SharedQueryNotFound");

    /**
     * CUSTOM_SERVER code. Its factories attach the expected states as a set of strings and the
     * actual state as one string, all wrapped as SafeArg.
     */
    public static final ErrorType STATEMENT_IS_NOT_IN_EXPECTED_STATE = ErrorType.create(
            ErrorType.Code.CUSTOM_SERVER, "FoundrySqlServer:StatementIsNotInExpectedState");

    public static final ErrorType STATEMENT_NOT_FOUND =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:StatementNotFound");

    /**
     * Its factories attach the limit as a boxed int next to an UnsafeArg message.
     */
    public static final ErrorType TOO_MANY_ROWS =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:TooManyRows");

    /**
     * CUSTOM_SERVER code. Its factories attach two String values, both wrapped as SafeArg.
     */
    public static final ErrorType UNKNOWN_UNION_TYPE =
            ErrorType.create(ErrorType.Code.CUSTOM_SERVER, "FoundrySqlServer:UnknownUnionType");

    public static final ErrorType UNSUPPORTED_CSV_COLUMNS =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:UnsupportedCsvColumns");

    /**
     * Its factories attach the driver version as SafeArg and the message as UnsafeArg.
     */
    public static final ErrorType UNSUPPORTED_DRIVER_VERSION =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:UnsupportedDriverVersion");

    public static final ErrorType WORKSHEET_CONTENT_TOO_LARGE =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:WorksheetContentTooLarge");

    /**
     * WORKSHEET_HAS_STAGED_CHANGES and WORKSHEET_NO_STAGED_CHANGES describe opposite conditions
     * with the same INVALID_ARGUMENT code and the same single value, a worksheet RID.
     */
    public static final ErrorType WORKSHEET_HAS_STAGED_CHANGES =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:WorksheetHasStagedChanges");

    public static final ErrorType WORKSHEET_INVALID_PARENT_FOLDER =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:WorksheetInvalidParentFolder");

    public static final ErrorType WORKSHEET_NO_STAGED_CHANGES =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:WorksheetNoStagedChanges");

    /**
     * WORKSHEET_NOT_FOUND and WORKSHEET_VERSION_NOT_FOUND are the only constants with the
     * NOT_FOUND code, which the conjure library reports as HTTP 404. Every other constant with
     * "not found" in its name uses INVALID_ARGUMENT or INTERNAL.
     */
    public static final ErrorType WORKSHEET_NOT_FOUND =
            ErrorType.create(ErrorType.Code.NOT_FOUND, "FoundrySqlServer:WorksheetNotFound");

    public static final ErrorType WORKSHEET_NOT_SCRATCH =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:WorksheetNotScratch");

    public static final ErrorType WORKSHEET_SCRATCH_NAME_INVALID =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:WorksheetScratchNameInvalid");

    /**
     * Its factories attach the expected and actual versions as two String values wrapped as
     * SafeArg.
     */
    public static final ErrorType WORKSHEET_VERSION_MISMATCH =
            ErrorType.create(ErrorType.Code.INVALID_ARGUMENT, "FoundrySqlServer:WorksheetVersionMismatch");

    public static final ErrorType WORKSHEET_VERSION_NOT_FOUND =
            ErrorType.create(ErrorType.Code.NOT_FOUND, "FoundrySqlServer:WorksheetVersionNotFound");

    /**
     * The exception records its args in the order they are passed here: the RID set as SafeArg,
     * then the API name and the message as UnsafeArg. ontologyApiName and userFriendlyMessage are
     * both Strings, so swapping them at a call site compiles and silently mislabels both values.
     */
    public static ServiceException ambiguousOntologyApiName(
            Set<@Safe ResourceIdentifier> ontologyRids, @Unsafe String ontologyApiName, @Unsafe String userFriendlyMessage) {
        // Each key string, not the Java parameter name, labels its value in the exception, so
        // renaming a parameter leaves the error unchanged but renaming a key does not.
        return new ServiceException(
                AMBIGUOUS_ONTOLOGY_API_NAME,
                SafeArg.of("ontologyRids", ontologyRids),
                UnsafeArg.of("ontologyApiName", ontologyApiName),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException ambiguousOntologyApiName(
            @Nullable Throwable cause,
            Set<@Safe ResourceIdentifier> ontologyRids,
            @Unsafe String ontologyApiName,
            @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                AMBIGUOUS_ONTOLOGY_API_NAME,
                cause,
                SafeArg.of("ontologyRids", ontologyRids),
                UnsafeArg.of("ontologyApiName", ontologyApiName),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * The message is the only value and is wrapped as UnsafeArg, so it keeps the marker saying it
     * is not to be treated as loggable.
     */
    public static ServiceException containsNamedAndUnnamedParameters(@Unsafe String userFriendlyMessage) {
        return new ServiceException(
                CONTAINS_NAMED_AND_UNNAMED_PARAMETERS, UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException containsNamedAndUnnamedParameters(
            @Nullable Throwable cause, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                CONTAINS_NAMED_AND_UNNAMED_PARAMETERS,
                cause,
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * The whole set becomes one SafeArg keyed inputRids, not one arg per RID, so an empty set
     * still yields an arg whose value is an empty set.
     */
    public static ServiceException containsTabularAndOntologyInputs(
            Set<@Safe ResourceIdentifier> inputRids, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                CONTAINS_TABULAR_AND_ONTOLOGY_INPUTS,
                SafeArg.of("inputRids", inputRids),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException containsTabularAndOntologyInputs(
            @Nullable Throwable cause, Set<@Safe ResourceIdentifier> inputRids, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                CONTAINS_TABULAR_AND_ONTOLOGY_INPUTS,
                cause,
                SafeArg.of("inputRids", inputRids),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * Returns the exception instead of throwing it, so the caller writes throw
     * couldNotExecuteStatement(...); without the throw keyword the exception is built and then
     * dropped.
     */
    public static ServiceException couldNotExecuteStatement(
            @Safe StatementId statementId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                COULD_NOT_EXECUTE_STATEMENT,
                SafeArg.of("statementId", statementId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException couldNotExecuteStatement(
            @Nullable Throwable cause, @Safe StatementId statementId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                COULD_NOT_EXECUTE_STATEMENT,
                cause,
                SafeArg.of("statementId", statementId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * The SessionId and SqlDialect are wrapped as SafeArg and the message as UnsafeArg.
     * queryInvalid below keeps the dialect but attaches no session.
     */
    public static ServiceException couldNotParseQuery(
            @Safe SessionId sessionId, @Safe SqlDialect sqlDialect, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                COULD_NOT_PARSE_QUERY,
                SafeArg.of("sessionId", sessionId),
                SafeArg.of("sqlDialect", sqlDialect),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException couldNotParseQuery(
            @Nullable Throwable cause,
            @Safe SessionId sessionId,
            @Safe SqlDialect sqlDialect,
            @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                COULD_NOT_PARSE_QUERY,
                cause,
                SafeArg.of("sessionId", sessionId),
                SafeArg.of("sqlDialect", sqlDialect),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * duplicateApiNames is wrapped as a single UnsafeArg. The factory checks neither its size nor
     * its contents, so an empty list is accepted.
     */
    public static ServiceException duplicateLinkedObjectApiNames(
            @Safe ResourceIdentifier linkTypeRid, List<@Unsafe String> duplicateApiNames, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                DUPLICATE_LINKED_OBJECT_API_NAMES,
                SafeArg.of("linkTypeRid", linkTypeRid),
                UnsafeArg.of("duplicateApiNames", duplicateApiNames),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException duplicateLinkedObjectApiNames(
            @Nullable Throwable cause,
            @Safe ResourceIdentifier linkTypeRid,
            List<@Unsafe String> duplicateApiNames,
            @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                DUPLICATE_LINKED_OBJECT_API_NAMES,
                cause,
                SafeArg.of("linkTypeRid", linkTypeRid),
                UnsafeArg.of("duplicateApiNames", duplicateApiNames),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * The entity RID is wrapped as SafeArg under ontologyEntityRid, and the message follows as
     * UnsafeArg.
     */
    public static ServiceException entityQueryableSourceNotFound(
            @Safe ResourceIdentifier ontologyEntityRid, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                ENTITY_QUERYABLE_SOURCE_NOT_FOUND,
                SafeArg.of("ontologyEntityRid", ontologyEntityRid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException entityQueryableSourceNotFound(
            @Nullable Throwable cause, @Safe ResourceIdentifier ontologyEntityRid, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                ENTITY_QUERYABLE_SOURCE_NOT_FOUND,
                cause,
                SafeArg.of("ontologyEntityRid", ontologyEntityRid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * datasetRid is the key for all three INVALID_DATASET factories that take a DatasetRid (cannot
     * access, empty view, no schema), so a search on that key covers all three.
     */
    public static ServiceException invalidDatasetCannotAccess(
            @Safe DatasetRid datasetRid, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                INVALID_DATASET_CANNOT_ACCESS,
                SafeArg.of("datasetRid", datasetRid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException invalidDatasetCannotAccess(
            @Nullable Throwable cause, @Safe DatasetRid datasetRid, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                INVALID_DATASET_CANNOT_ACCESS,
                cause,
                SafeArg.of("datasetRid", datasetRid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * startTransactionRid is an Optional wrapped whole as SafeArg, so an absent transaction still
     * appears as an arg holding an empty Optional. userFriendlyMessage and endRef are both
     * Strings, message first, so a swapped call compiles.
     */
    public static ServiceException invalidDatasetEmptyView(
            @Safe DatasetRid datasetRid,
            Optional<@Safe StartTransactionRid> startTransactionRid,
            @Unsafe String userFriendlyMessage,
            @Unsafe String endRef) {
        return new ServiceException(
                INVALID_DATASET_EMPTY_VIEW,
                SafeArg.of("datasetRid", datasetRid),
                SafeArg.of("startTransactionRid", startTransactionRid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage),
                UnsafeArg.of("endRef", endRef));
    }

    /**
     * Takes the same four values as above with the cause inserted after the type. Keep the two
     * argument lists in step when adding a value, because isInvalidDatasetEmptyView checks only
     * the name and will not notice a missing arg.
     */
    public static ServiceException invalidDatasetEmptyView(
            @Nullable Throwable cause,
            @Safe DatasetRid datasetRid,
            Optional<@Safe StartTransactionRid> startTransactionRid,
            @Unsafe String userFriendlyMessage,
            @Unsafe String endRef) {
        return new ServiceException(
                INVALID_DATASET_EMPTY_VIEW,
                cause,
                SafeArg.of("datasetRid", datasetRid),
                SafeArg.of("startTransactionRid", startTransactionRid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage),
                UnsafeArg.of("endRef", endRef));
    }

    /**
     * Same shape as invalidDatasetCannotAccess, a DatasetRid and a message, so only the ErrorType
     * separates the two.
     */
    public static ServiceException invalidDatasetNoSchema(
            @Safe DatasetRid datasetRid, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                INVALID_DATASET_NO_SCHEMA,
                SafeArg.of("datasetRid", datasetRid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException invalidDatasetNoSchema(
            @Nullable Throwable cause, @Safe DatasetRid datasetRid, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                INVALID_DATASET_NO_SCHEMA,
                cause,
                SafeArg.of("datasetRid", datasetRid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * Nothing wrapped as SafeArg is attached. Apart from the error type, every value here carries
     * the unsafe marker.
     */
    public static ServiceException invalidDatasetPathNotFound(
            @Unsafe String path, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                INVALID_DATASET_PATH_NOT_FOUND,
                UnsafeArg.of("path", path),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException invalidDatasetPathNotFound(
            @Nullable Throwable cause, @Unsafe String path, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                INVALID_DATASET_PATH_NOT_FOUND,
                cause,
                UnsafeArg.of("path", path),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * identifier and userFriendlyMessage are both Strings wrapped as UnsafeArg in that order, so a
     * call with them swapped compiles.
     */
    public static ServiceException invalidIdentifierNotFound(
            @Unsafe String identifier, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                INVALID_IDENTIFIER_NOT_FOUND,
                UnsafeArg.of("identifier", identifier),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException invalidIdentifierNotFound(
            @Nullable Throwable cause, @Unsafe String identifier, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                INVALID_IDENTIFIER_NOT_FOUND,
                cause,
                UnsafeArg.of("identifier", identifier),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * With no arguments the exception carries only INVALID_PAGE_TOKEN, so a receiver learns
     * nothing beyond the type name. The overload below adds only a throwable.
     */
    public static ServiceException invalidPageToken() {
        return new ServiceException(INVALID_PAGE_TOKEN);
    }

    public static ServiceException invalidPageToken(@Nullable Throwable cause) {
        return new ServiceException(INVALID_PAGE_TOKEN, cause);
    }

    /**
     * Both ids are wrapped as SafeArg, queryId before streamId. They have different types, so the
     * compiler catches a swap.
     */
    public static ServiceException invalidQueryStream(@Safe QueryId queryId, @Safe StreamId streamId) {
        return new ServiceException(INVALID_QUERY_STREAM, SafeArg.of("queryId", queryId), SafeArg.of("streamId", streamId));
    }

    public static ServiceException invalidQueryStream(
            @Nullable Throwable cause, @Safe QueryId queryId, @Safe StreamId streamId) {
        return new ServiceException(
                INVALID_QUERY_STREAM, cause, SafeArg.of("queryId", queryId), SafeArg.of("streamId", streamId));
    }

    /**
     * The session and statement variants of the auth-token and user-id errors all take one id
     * wrapped as SafeArg and use PERMISSION_DENIED.
     */
    public static ServiceException invalidSessionAuthTokenForSession(@Safe SessionId sessionId) {
        return new ServiceException(INVALID_SESSION_AUTH_TOKEN_FOR_SESSION, SafeArg.of("sessionId", sessionId));
    }

    public static ServiceException invalidSessionAuthTokenForSession(
            @Nullable Throwable cause, @Safe SessionId sessionId) {
        return new ServiceException(
                INVALID_SESSION_AUTH_TOKEN_FOR_SESSION, cause, SafeArg.of("sessionId", sessionId));
    }

    public static ServiceException invalidSessionAuthTokenForStatement(@Safe StatementId statementId) {
        return new ServiceException(INVALID_SESSION_AUTH_TOKEN_FOR_STATEMENT, SafeArg.of("statementId", statementId));
    }

    public static ServiceException invalidSessionAuthTokenForStatement(
            @Nullable Throwable cause, @Safe StatementId statementId) {
        return new ServiceException(
                INVALID_SESSION_AUTH_TOKEN_FOR_STATEMENT, cause, SafeArg.of("statementId", statementId));
    }

    /**
     * All four parameters are SafeLong, so the compiler cannot catch a swap. The order is
     * bufferEnd, bufferStart, currentOffset, requestedOffset, which is alphabetical rather than
     * start before end. A caller with a buffer from 100 to 200, positioned at 150 and asked for
     * offset 50, must pass (200, 100, 150, 50).
     */
    public static ServiceException invalidStreamOffset(
            @Safe SafeLong bufferEnd, @Safe SafeLong bufferStart, @Safe SafeLong currentOffset, @Safe SafeLong requestedOffset) {
        return new ServiceException(
                INVALID_STREAM_OFFSET,
                SafeArg.of("bufferEnd", bufferEnd),
                SafeArg.of("bufferStart", bufferStart),
                SafeArg.of("currentOffset", currentOffset),
                SafeArg.of("requestedOffset", requestedOffset));
    }

    /**
     * The cause overload keeps the same alphabetical order after the cause, so the example above
     * becomes (cause, 200, 100, 150, 50).
     */
    public static ServiceException invalidStreamOffset(
            @Nullable Throwable cause,
            @Safe SafeLong bufferEnd,
            @Safe SafeLong bufferStart,
            @Safe SafeLong currentOffset,
            @Safe SafeLong requestedOffset) {
        return new ServiceException(
                INVALID_STREAM_OFFSET,
                cause,
                SafeArg.of("bufferEnd", bufferEnd),
                SafeArg.of("bufferStart", bufferStart),
                SafeArg.of("currentOffset", currentOffset),
                SafeArg.of("requestedOffset", requestedOffset));
    }

    /**
     * Like invalidPageToken, this factory attaches no values.
     */
    public static ServiceException invalidTicket() {
        return new ServiceException(INVALID_TICKET);
    }

    public static ServiceException invalidTicket(@Nullable Throwable cause) {
        return new ServiceException(INVALID_TICKET, cause);
    }

    /**
     * The sessionId is the only value, wrapped as SafeArg.
     */
    public static ServiceException invalidUserIdForSession(@Safe SessionId sessionId) {
        return new ServiceException(INVALID_USER_ID_FOR_SESSION, SafeArg.of("sessionId", sessionId));
    }

    public static ServiceException invalidUserIdForSession(@Nullable Throwable cause, @Safe SessionId sessionId) {
        return new ServiceException(INVALID_USER_ID_FOR_SESSION, cause, SafeArg.of("sessionId", sessionId));
    }

    public static ServiceException invalidUserIdForStatement(@Safe StatementId statementId) {
        return new ServiceException(INVALID_USER_ID_FOR_STATEMENT, SafeArg.of("statementId", statementId));
    }

    public static ServiceException invalidUserIdForStatement(
            @Nullable Throwable cause, @Safe StatementId statementId) {
        return new ServiceException(INVALID_USER_ID_FOR_STATEMENT, cause, SafeArg.of("statementId", statementId));
    }

    /**
     * Although the name says the job was not found, the type carries INTERNAL, so a receiver sees
     * a server-fault status. The JobId is attached as SafeArg.
     */
    public static ServiceException jobNotFound(@Safe JobId jobId) {
        return new ServiceException(JOB_NOT_FOUND, SafeArg.of("jobId", jobId));
    }

    public static ServiceException jobNotFound(@Nullable Throwable cause, @Safe JobId jobId) {
        return new ServiceException(JOB_NOT_FOUND, cause, SafeArg.of("jobId", jobId));
    }

    /**
     * The key is the generic rid rather than a more specific label, so searches for this error
     * must use that key.
     */
    public static ServiceException linkTypesUnsupported(@Safe ResourceIdentifier rid, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                LINK_TYPES_UNSUPPORTED,
                SafeArg.of("rid", rid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException linkTypesUnsupported(
            @Nullable Throwable cause, @Safe ResourceIdentifier rid, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                LINK_TYPES_UNSUPPORTED,
                cause,
                SafeArg.of("rid", rid),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * userInput and generatedOutput are Optionals wrapped as UnsafeArg, so an empty Optional still
     * yields an arg entry holding the empty Optional rather than being dropped.
     */
    public static ServiceException llmGenerationFailed(
            Optional<@Unsafe String> userInput, Optional<@Unsafe String> generatedOutput, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                LLM_GENERATION_FAILED,
                UnsafeArg.of("userInput", userInput),
                UnsafeArg.of("generatedOutput", generatedOutput),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * The cause overload takes the same three values. The two Optionals share one type and stay
     * positional, so userInput must come before generatedOutput.
     */
    public static ServiceException llmGenerationFailed(
            @Nullable Throwable cause,
            Optional<@Unsafe String> userInput,
            Optional<@Unsafe String> generatedOutput,
            @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                LLM_GENERATION_FAILED,
                cause,
                UnsafeArg.of("userInput", userInput),
                UnsafeArg.of("generatedOutput", generatedOutput),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * Takes two Sets of property names, expected first and materialized second. Both are
     * Set<String>, so a swapped call compiles. The factory does not compute which properties are
     * missing; it attaches both sets as given.
     */
    public static ServiceException materializationMissingProperties(
            Set<@Unsafe String> expectedProperties,
            Set<@Unsafe String> materializationProperties,
            @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                MATERIALIZATION_MISSING_PROPERTIES,
                UnsafeArg.of("expectedProperties", expectedProperties),
                UnsafeArg.of("materializationProperties", materializationProperties),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException materializationMissingProperties(
            @Nullable Throwable cause,
            Set<@Unsafe String> expectedProperties,
            Set<@Unsafe String> materializationProperties,
            @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                MATERIALIZATION_MISSING_PROPERTIES,
                cause,
                UnsafeArg.of("expectedProperties", expectedProperties),
                UnsafeArg.of("materializationProperties", materializationProperties),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException notAuthorized(Set<@Safe String> operations) {
        return new ServiceException(NOT_AUTHORIZED, SafeArg.of("operations", operations));
    }

    public static ServiceException notAuthorized(@Nullable Throwable cause, Set<@Safe String> operations) {
        return new ServiceException(NOT_AUTHORIZED, cause, SafeArg.of("operations", operations));
    }

    /**
     * The set of input RIDs is wrapped whole as one SafeArg under inputRids, the same key
     * containsTabularAndOntologyInputs uses.
     */
    public static ServiceException notAuthorizedToReadInputs(Set<@Safe ResourceIdentifier> inputRids) {
        return new ServiceException(NOT_AUTHORIZED_TO_READ_INPUTS, SafeArg.of("inputRids", inputRids));
    }

    public static ServiceException notAuthorizedToReadInputs(
            @Nullable Throwable cause, Set<@Safe ResourceIdentifier> inputRids) {
        return new ServiceException(NOT_AUTHORIZED_TO_READ_INPUTS, cause, SafeArg.of("inputRids", inputRids));
    }

    /**
     * The API name and the message are both UnsafeArg Strings. Unlike ambiguousOntologyApiName,
     * this factory attaches no set of ontology RIDs.
     */
    public static ServiceException ontologyNotFound(
            @Unsafe String ontologyApiName, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                ONTOLOGY_NOT_FOUND,
                UnsafeArg.of("ontologyApiName", ontologyApiName),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException ontologyNotFound(
            @Nullable Throwable cause, @Unsafe String ontologyApiName, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                ONTOLOGY_NOT_FOUND,
                cause,
                UnsafeArg.of("ontologyApiName", ontologyApiName),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * Unlike every other factory here, this one wraps userFriendlyMessage in a SafeArg, so the
     * message carries the loggable marker. Text passed to it must therefore fit that marker.
     */
    public static ServiceException ontologySqlUnsupported(@Safe String userFriendlyMessage) {
        return new ServiceException(
                ONTOLOGY_SQL_UNSUPPORTED, SafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException ontologySqlUnsupported(
            @Nullable Throwable cause, @Safe String userFriendlyMessage) {
        return new ServiceException(
                ONTOLOGY_SQL_UNSUPPORTED, cause, SafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * The parameter name is the only value and is wrapped as UnsafeArg, so even the name is not
     * marked loggable.
     */
    public static ServiceException parameterValueNotFound(@Unsafe String parameterName) {
        return new ServiceException(PARAMETER_VALUE_NOT_FOUND, UnsafeArg.of("parameterName", parameterName));
    }

    public static ServiceException parameterValueNotFound(
            @Nullable Throwable cause, @Unsafe String parameterName) {
        return new ServiceException(
                PARAMETER_VALUE_NOT_FOUND, cause, UnsafeArg.of("parameterName", parameterName));
    }

    /**
     * Carries no values at all, unlike parameterValueNotFound, which names one parameter.
     */
    public static ServiceException parametersNotFound() {
        return new ServiceException(PARAMETERS_NOT_FOUND);
    }

    public static ServiceException parametersNotFound(@Nullable Throwable cause) {
        return new ServiceException(PARAMETERS_NOT_FOUND, cause);
    }

    /**
     * queryAborted, queryFailed, queryTimeout and queryWriteTimeout build identical argument
     * lists, a queryId as SafeArg and then a message as UnsafeArg. Only the ErrorType differs, so
     * the compiler cannot catch a call to the wrong factory.
     */
    public static ServiceException queryAborted(@Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_ABORTED,
                SafeArg.of("queryId", queryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException queryAborted(
            @Nullable Throwable cause, @Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_ABORTED,
                cause,
                SafeArg.of("queryId", queryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * The capabilities set is attached whole under one SafeArg key, so an empty set still yields
     * an arg.
     */
    public static ServiceException queryCapabilitiesNotSupported(
            Set<@Safe QueryCapability> capabilities, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_CAPABILITIES_NOT_SUPPORTED,
                SafeArg.of("capabilities", capabilities),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException queryCapabilitiesNotSupported(
            @Nullable Throwable cause, Set<@Safe QueryCapability> capabilities, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_CAPABILITIES_NOT_SUPPORTED,
                cause,
                SafeArg.of("capabilities", capabilities),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException queryFailed(@Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_FAILED,
                SafeArg.of("queryId", queryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException queryFailed(
            @Nullable Throwable cause, @Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_FAILED,
                cause,
                SafeArg.of("queryId", queryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * Attaches the dialect but no session or query id, unlike couldNotParseQuery, which also
     * attaches the SessionId.
     */
    public static ServiceException queryInvalid(
            @Safe SqlDialect sqlDialect, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_INVALID,
                SafeArg.of("sqlDialect", sqlDialect),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException queryInvalid(
            @Nullable Throwable cause, @Safe SqlDialect sqlDialect, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_INVALID,
                cause,
                SafeArg.of("sqlDialect", sqlDialect),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * Uses the TIMEOUT code but attaches the same queryId and message as queryFailed, so only the
     * type shows that a time limit was involved.
     */
    public static ServiceException queryTimeout(@Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_TIMEOUT,
                SafeArg.of("queryId", queryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException queryTimeout(
            @Nullable Throwable cause, @Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_TIMEOUT,
                cause,
                SafeArg.of("queryId", queryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * QUERY_WRITE_TIMEOUT shares the TIMEOUT code with queryTimeout above, and only their names
     * differ.
     */
    public static ServiceException queryWriteTimeout(@Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_WRITE_TIMEOUT,
                SafeArg.of("queryId", queryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException queryWriteTimeout(
            @Nullable Throwable cause, @Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                QUERY_WRITE_TIMEOUT,
                cause,
                SafeArg.of("queryId", queryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * Takes no values. The cause overload below is the only way to attach anything extra.
     */
    public static ServiceException serviceDeleteWorksheetPermissionDenied() {
        return new ServiceException(SERVICE_DELETE_WORKSHEET_PERMISSION_DENIED);
    }

    public static ServiceException serviceDeleteWorksheetPermissionDenied(@Nullable Throwable cause) {
        return new ServiceException(SERVICE_DELETE_WORKSHEET_PERMISSION_DENIED, cause);
    }

    /**
     * Of the three session factories, this one and the next two each wrap only the SessionId.
     */
    public static ServiceException sessionIsAlreadyClosed(@Safe SessionId sessionId) {
        return new ServiceException(SESSION_IS_ALREADY_CLOSED, SafeArg.of("sessionId", sessionId));
    }

    public static ServiceException sessionIsAlreadyClosed(@Nullable Throwable cause, @Safe SessionId sessionId) {
        return new ServiceException(SESSION_IS_ALREADY_CLOSED, cause, SafeArg.of("sessionId", sessionId));
    }

    public static ServiceException sessionIsNotOpen(@Safe SessionId sessionId) {
        return new ServiceException(SESSION_IS_NOT_OPEN, SafeArg.of("sessionId", sessionId));
    }

    public static ServiceException sessionIsNotOpen(@Nullable Throwable cause, @Safe SessionId sessionId) {
        return new ServiceException(SESSION_IS_NOT_OPEN, cause, SafeArg.of("sessionId", sessionId));
    }

    public static ServiceException sessionNotFound(@Safe SessionId sessionId) {
        return new ServiceException(SESSION_NOT_FOUND, SafeArg.of("sessionId", sessionId));
    }

    public static ServiceException sessionNotFound(@Nullable Throwable cause, @Safe SessionId sessionId) {
        return new ServiceException(SESSION_NOT_FOUND, cause, SafeArg.of("sessionId", sessionId));
    }

    /**
     * The parameter is named sharedQueryId but holds a Set, and the key keeps the singular name.
     * An empty set is accepted, since the factory does not check it.
     */
    public static ServiceException sharedQueryNotFound(
            Set<@Safe SharedQueryId> sharedQueryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                SHARED_QUERY_NOT_FOUND,
                SafeArg.of("sharedQueryId", sharedQueryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException sharedQueryNotFound(
            @Nullable Throwable cause, Set<@Safe SharedQueryId> sharedQueryId, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                SHARED_QUERY_NOT_FOUND,
                cause,
                SafeArg.of("sharedQueryId", sharedQueryId),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * expectedStates is a Set and actualState a single String, all wrapped as SafeArg. The Set
     * type rules out repeats among the expected states but says nothing about their order.
     */
    public static ServiceException statementIsNotInExpectedState(
            @Safe StatementId statementId, Set<@Safe String> expectedStates, @Safe String actualState) {
        return new ServiceException(
                STATEMENT_IS_NOT_IN_EXPECTED_STATE,
                SafeArg.of("statementId", statementId),
                SafeArg.of("expectedStates", expectedStates),
                SafeArg.of("actualState", actualState));
    }

    /**
     * The cause overload keeps the statementId, expectedStates, actualState order and only adds
     * the throwable in front.
     */
    public static ServiceException statementIsNotInExpectedState(
            @Nullable Throwable cause,
            @Safe StatementId statementId,
            Set<@Safe String> expectedStates,
            @Safe String actualState) {
        return new ServiceException(
                STATEMENT_IS_NOT_IN_EXPECTED_STATE,
                cause,
                SafeArg.of("statementId", statementId),
                SafeArg.of("expectedStates", expectedStates),
                SafeArg.of("actualState", actualState));
    }

    public static ServiceException statementNotFound(@Safe StatementId statementId) {
        return new ServiceException(STATEMENT_NOT_FOUND, SafeArg.of("statementId", statementId));
    }

    public static ServiceException statementNotFound(@Nullable Throwable cause, @Safe StatementId statementId) {
        return new ServiceException(STATEMENT_NOT_FOUND, cause, SafeArg.of("statementId", statementId));
    }

    /**
     * limit is a primitive int that SafeArg.of boxes to an Integer, so a limit of 10000 is
     * attached as Integer 10000 under the key limit, next to the UnsafeArg message.
     */
    public static ServiceException tooManyRows(@Safe int limit, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                TOO_MANY_ROWS,
                SafeArg.of("limit", limit),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException tooManyRows(
            @Nullable Throwable cause, @Safe int limit, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                TOO_MANY_ROWS,
                cause,
                SafeArg.of("limit", limit),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * Both Strings are wrapped as SafeArg, including the unknown type name, so only names fit for
     * logs belong here. The two are both Strings, so their order must be kept at the call site.
     */
    public static ServiceException unknownUnionType(
            @Safe String safeUnknownTypeName, @Safe String parentType) {
        return new ServiceException(
                UNKNOWN_UNION_TYPE,
                SafeArg.of("safeUnknownTypeName", safeUnknownTypeName),
                SafeArg.of("parentType", parentType));
    }

    public static ServiceException unknownUnionType(
            @Nullable Throwable cause, @Safe String safeUnknownTypeName, @Safe String parentType) {
        return new ServiceException(
                UNKNOWN_UNION_TYPE,
                cause,
                SafeArg.of("safeUnknownTypeName", safeUnknownTypeName),
                SafeArg.of("parentType", parentType));
    }

    /**
     * The columns list is the only value and is wrapped as a single UnsafeArg. No message is
     * attached.
     */
    public static ServiceException unsupportedCsvColumns(List<@Unsafe String> columns) {
        return new ServiceException(UNSUPPORTED_CSV_COLUMNS, UnsafeArg.of("columns", columns));
    }

    public static ServiceException unsupportedCsvColumns(
            @Nullable Throwable cause, List<@Unsafe String> columns) {
        return new ServiceException(
                UNSUPPORTED_CSV_COLUMNS, cause, UnsafeArg.of("columns", columns));
    }

    /**
     * driverVersion is wrapped as SafeArg and the message as UnsafeArg. Both are Strings, so their
     * order matters at the call site.
     */
    public static ServiceException unsupportedDriverVersion(
            @Safe String driverVersion, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                UNSUPPORTED_DRIVER_VERSION,
                SafeArg.of("driverVersion", driverVersion),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException unsupportedDriverVersion(
            @Nullable Throwable cause, @Safe String driverVersion, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                UNSUPPORTED_DRIVER_VERSION,
                cause,
                SafeArg.of("driverVersion", driverVersion),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * contentLength and maxContentLength are both ints boxed by SafeArg.of. A length of 120000
     * against a maximum of 100000 is passed as (rid, 120000, 100000, msg), and swapping the two
     * ints compiles. worksheetRid is an Optional, so an empty one is attached as an empty
     * Optional.
     */
    public static ServiceException worksheetContentTooLarge(
            Optional<@Safe ResourceIdentifier> worksheetRid,
            @Safe int contentLength,
            @Safe int maxContentLength,
            @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                WORKSHEET_CONTENT_TOO_LARGE,
                SafeArg.of("worksheetRid", worksheetRid),
                SafeArg.of("contentLength", contentLength),
                SafeArg.of("maxContentLength", maxContentLength),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException worksheetContentTooLarge(
            @Nullable Throwable cause,
            Optional<@Safe ResourceIdentifier> worksheetRid,
            @Safe int contentLength,
            @Safe int maxContentLength,
            @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                WORKSHEET_CONTENT_TOO_LARGE,
                cause,
                SafeArg.of("worksheetRid", worksheetRid),
                SafeArg.of("contentLength", contentLength),
                SafeArg.of("maxContentLength", maxContentLength),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * Wraps the single worksheet RID under worksheetRid, the key every worksheet factory here uses
     * for its RID.
     */
    public static ServiceException worksheetHasStagedChanges(@Safe ResourceIdentifier worksheetRid) {
        return new ServiceException(WORKSHEET_HAS_STAGED_CHANGES, SafeArg.of("worksheetRid", worksheetRid));
    }

    public static ServiceException worksheetHasStagedChanges(
            @Nullable Throwable cause, @Safe ResourceIdentifier worksheetRid) {
        return new ServiceException(WORKSHEET_HAS_STAGED_CHANGES, cause, SafeArg.of("worksheetRid", worksheetRid));
    }

    /**
     * parentRid is required while worksheetRid is an Optional that may be empty. Both are wrapped
     * as SafeArg, with the Optional attached whole.
     */
    public static ServiceException worksheetInvalidParentFolder(
            @Safe ResourceIdentifier parentRid, Optional<@Safe ResourceIdentifier> worksheetRid) {
        return new ServiceException(
                WORKSHEET_INVALID_PARENT_FOLDER,
                SafeArg.of("parentRid", parentRid),
                SafeArg.of("worksheetRid", worksheetRid));
    }

    public static ServiceException worksheetInvalidParentFolder(
            @Nullable Throwable cause,
            @Safe ResourceIdentifier parentRid,
            Optional<@Safe ResourceIdentifier> worksheetRid) {
        return new ServiceException(
                WORKSHEET_INVALID_PARENT_FOLDER,
                cause,
                SafeArg.of("parentRid", parentRid),
                SafeArg.of("worksheetRid", worksheetRid));
    }

    /**
     * Same single value as worksheetHasStagedChanges, so only the ErrorType separates the opposite
     * conditions.
     */
    public static ServiceException worksheetNoStagedChanges(@Safe ResourceIdentifier worksheetRid) {
        return new ServiceException(WORKSHEET_NO_STAGED_CHANGES, SafeArg.of("worksheetRid", worksheetRid));
    }

    public static ServiceException worksheetNoStagedChanges(
            @Nullable Throwable cause, @Safe ResourceIdentifier worksheetRid) {
        return new ServiceException(WORKSHEET_NO_STAGED_CHANGES, cause, SafeArg.of("worksheetRid", worksheetRid));
    }

    /**
     * Uses the NOT_FOUND code, one of only two here, and attaches just the worksheet RID.
     */
    public static ServiceException worksheetNotFound(@Safe ResourceIdentifier worksheetRid) {
        return new ServiceException(WORKSHEET_NOT_FOUND, SafeArg.of("worksheetRid", worksheetRid));
    }

    public static ServiceException worksheetNotFound(
            @Nullable Throwable cause, @Safe ResourceIdentifier worksheetRid) {
        return new ServiceException(WORKSHEET_NOT_FOUND, cause, SafeArg.of("worksheetRid", worksheetRid));
    }

    /**
     * operation is a String wrapped as SafeArg next to the RID, so both values carry the loggable
     * marker.
     */
    public static ServiceException worksheetNotScratch(
            @Safe ResourceIdentifier worksheetRid, @Safe String operation) {
        return new ServiceException(
                WORKSHEET_NOT_SCRATCH, SafeArg.of("worksheetRid", worksheetRid), SafeArg.of("operation", operation));
    }

    public static ServiceException worksheetNotScratch(
            @Nullable Throwable cause, @Safe ResourceIdentifier worksheetRid, @Safe String operation) {
        return new ServiceException(
                WORKSHEET_NOT_SCRATCH,
                cause,
                SafeArg.of("worksheetRid", worksheetRid),
                SafeArg.of("operation", operation));
    }

    /**
     * Combines an Optional RID wrapped as SafeArg with two UnsafeArg Strings, scratchName before
     * userFriendlyMessage. Both are Strings, so the caller must keep that order.
     */
    public static ServiceException worksheetScratchNameInvalid(
            Optional<@Safe ResourceIdentifier> worksheetRid, @Unsafe String scratchName, @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                WORKSHEET_SCRATCH_NAME_INVALID,
                SafeArg.of("worksheetRid", worksheetRid),
                UnsafeArg.of("scratchName", scratchName),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    public static ServiceException worksheetScratchNameInvalid(
            @Nullable Throwable cause,
            Optional<@Safe ResourceIdentifier> worksheetRid,
            @Unsafe String scratchName,
            @Unsafe String userFriendlyMessage) {
        return new ServiceException(
                WORKSHEET_SCRATCH_NAME_INVALID,
                cause,
                SafeArg.of("worksheetRid", worksheetRid),
                UnsafeArg.of("scratchName", scratchName),
                UnsafeArg.of("userFriendlyMessage", userFriendlyMessage));
    }

    /**
     * expectedVersion and actualVersion are both Strings wrapped as SafeArg, in that order. A
     * worksheet expected at version "4" but found at "5" is reported as (rid, "4", "5"), and a
     * swapped call would report the reverse without a compile error.
     */
    public static ServiceException worksheetVersionMismatch(
            @Safe ResourceIdentifier worksheetRid, @Safe String expectedVersion, @Safe String actualVersion) {
        return new ServiceException(
                WORKSHEET_VERSION_MISMATCH,
                SafeArg.of("worksheetRid", worksheetRid),
                SafeArg.of("expectedVersion", expectedVersion),
                SafeArg.of("actualVersion", actualVersion));
    }

    public static ServiceException worksheetVersionMismatch(
            @Nullable Throwable cause,
            @Safe ResourceIdentifier worksheetRid,
            @Safe String expectedVersion,
            @Safe String actualVersion) {
        return new ServiceException(
                WORKSHEET_VERSION_MISMATCH,
                cause,
                SafeArg.of("worksheetRid", worksheetRid),
                SafeArg.of("expectedVersion", expectedVersion),
                SafeArg.of("actualVersion", actualVersion));
    }

    /**
     * versionId is a single String wrapped as SafeArg. The NOT_FOUND code is shared with
     * worksheetNotFound.
     */
    public static ServiceException worksheetVersionNotFound(
            @Safe ResourceIdentifier worksheetRid, @Safe String versionId) {
        return new ServiceException(
                WORKSHEET_VERSION_NOT_FOUND, SafeArg.of("worksheetRid", worksheetRid), SafeArg.of("versionId", versionId));
    }

    /**
     * Cause overloads such as this one insert the throwable directly after the ErrorType and leave
     * the values unchanged, so exceptions from either overload of a pair match the same is check.
     */
    public static ServiceException worksheetVersionNotFound(
            @Nullable Throwable cause, @Safe ResourceIdentifier worksheetRid, @Safe String versionId) {
        return new ServiceException(
                WORKSHEET_VERSION_NOT_FOUND,
                cause,
                SafeArg.of("worksheetRid", worksheetRid),
                SafeArg.of("versionId", versionId));
    }

    /**
     * The Contract annotation tells static analysis that a true first argument never returns
     * normally, so code after a throwIf call may treat the flag as false. The caller computes
     * every other argument before the call, even when shouldThrow turns out false.
     */
    @Contract("true, _, _, _ -> fail")
    public static void throwIfAmbiguousOntologyApiName(
            boolean shouldThrow, @Safe Set<ResourceIdentifier> ontologyRids, @Unsafe String ontologyApiName, @Unsafe String userFriendlyMessage) {
        // Throws the result of the cause-free factory. No throwIf method takes a cause, so code
        // that needs one must call the cause factory and throw its result directly.
        if (shouldThrow) {
            throw ambiguousOntologyApiName(ontologyRids, ontologyApiName, userFriendlyMessage);
        }
    }

    /**
     * The Contract string has one underscore for each parameter after the flag. Adding a parameter
     * without adding an underscore would make the annotation's arity disagree with the signature.
     */
    @Contract("true, _ -> fail")
    public static void throwIfContainsNamedAndUnnamedParameters(boolean shouldThrow, @Unsafe String userFriendlyMessage) {
        // The if is the whole body, so a false flag returns at once and the message the caller
        // built goes unused.
        if (shouldThrow) {
            throw containsNamedAndUnnamedParameters(userFriendlyMessage);
        }
    }

    @Contract("true, _, _ -> fail")
    public static void throwIfContainsTabularAndOntologyInputs(boolean shouldThrow, @Safe Set<ResourceIdentifier> inputRids, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw containsTabularAndOntologyInputs(inputRids, userFriendlyMessage);
        }
    }

    /**
     * The flag is a plain boolean, so the caller decides what counts as failure; the method adds
     * no check of its own.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfCouldNotExecuteStatement(boolean shouldThrow, @Safe StatementId statementId, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw couldNotExecuteStatement(statementId, userFriendlyMessage);
        }
    }

    /**
     * Forwards the session id, dialect and message in the factory's order, so a true flag throws
     * couldNotParseQuery with exactly these values.
     */
    @Contract("true, _, _, _ -> fail")
    public static void throwIfCouldNotParseQuery(boolean shouldThrow, @Safe SessionId sessionId, @Safe SqlDialect sqlDialect, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw couldNotParseQuery(sessionId, sqlDialect, userFriendlyMessage);
        }
    }

    /**
     * The list of duplicate names is forwarded without inspection, so even an empty list is thrown
     * when the flag is true.
     */
    @Contract("true, _, _, _ -> fail")
    public static void throwIfDuplicateLinkedObjectApiNames(boolean shouldThrow, @Safe ResourceIdentifier linkTypeRid, @Unsafe List<String> duplicateApiNames, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw duplicateLinkedObjectApiNames(linkTypeRid, duplicateApiNames, userFriendlyMessage);
        }
    }

    @Contract("true, _, _ -> fail")
    public static void throwIfEntityQueryableSourceNotFound(
            boolean shouldThrow, @Safe ResourceIdentifier ontologyEntityRid, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw entityQueryableSourceNotFound(ontologyEntityRid, userFriendlyMessage);
        }
    }

    @Contract("true, _, _ -> fail")
    public static void throwIfInvalidDatasetCannotAccess(boolean shouldThrow, @Safe DatasetRid datasetRid, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw invalidDatasetCannotAccess(datasetRid, userFriendlyMessage);
        }
    }

    /**
     * The contract lists the flag plus four underscores for the four values. When shouldThrow is
     * false, nothing is thrown and the method returns with no other effect.
     */
    @Contract("true, _, _, _, _ -> fail")
    public static void throwIfInvalidDatasetEmptyView(
            boolean shouldThrow, @Safe DatasetRid datasetRid, @Safe Optional<StartTransactionRid> startTransactionRid, @Unsafe String userFriendlyMessage, @Unsafe String endRef) {
        if (shouldThrow) {
            throw invalidDatasetEmptyView(datasetRid, startTransactionRid, userFriendlyMessage, endRef);
        }
    }

    /**
     * A true flag throws the no-schema error. The cannot-access and empty-view errors have their
     * own throwIf methods, so picking the right one is up to the caller.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfInvalidDatasetNoSchema(boolean shouldThrow, @Safe DatasetRid datasetRid, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw invalidDatasetNoSchema(datasetRid, userFriendlyMessage);
        }
    }

    /**
     * Both forwarded values are Strings, path before message, matching the factory.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfInvalidDatasetPathNotFound(boolean shouldThrow, @Unsafe String path, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw invalidDatasetPathNotFound(path, userFriendlyMessage);
        }
    }

    @Contract("true, _, _ -> fail")
    public static void throwIfInvalidIdentifierNotFound(boolean shouldThrow, @Unsafe String identifier, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw invalidIdentifierNotFound(identifier, userFriendlyMessage);
        }
    }

    /**
     * Only the flag is taken, so the contract is simply true -> fail, and a false flag returns
     * immediately.
     */
    @Contract("true -> fail")
    public static void throwIfInvalidPageToken(boolean shouldThrow) {
        if (shouldThrow) {
            throw invalidPageToken();
        }
    }

    /**
     * Throws with both ids attached. When the flag is false, neither id is used.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfInvalidQueryStream(boolean shouldThrow, @Safe QueryId queryId, @Safe StreamId streamId) {
        if (shouldThrow) {
            throw invalidQueryStream(queryId, streamId);
        }
    }

    /**
     * The session and statement forms differ only in the id type, so the compiler catches passing
     * a StatementId to the session form.
     */
    @Contract("true, _ -> fail")
    public static void throwIfInvalidSessionAuthTokenForSession(boolean shouldThrow, @Safe SessionId sessionId) {
        if (shouldThrow) {
            throw invalidSessionAuthTokenForSession(sessionId);
        }
    }

    @Contract("true, _ -> fail")
    public static void throwIfInvalidSessionAuthTokenForStatement(boolean shouldThrow, @Safe StatementId statementId) {
        if (shouldThrow) {
            throw invalidSessionAuthTokenForStatement(statementId);
        }
    }

    /**
     * The four SafeLong values are forwarded in the factory's alphabetical order, bufferEnd first.
     * throwIfInvalidStreamOffset(true, end, start, current, requested) with 200, 100, 150 and 50
     * throws with bufferEnd 200 and requestedOffset 50.
     */
    @Contract("true, _, _, _, _ -> fail")
    public static void throwIfInvalidStreamOffset(
            boolean shouldThrow, @Safe SafeLong bufferEnd, @Safe SafeLong bufferStart, @Safe SafeLong currentOffset, @Safe SafeLong requestedOffset) {
        if (shouldThrow) {
            throw invalidStreamOffset(bufferEnd, bufferStart, currentOffset, requestedOffset);
        }
    }

    /**
     * Has no values, so a true flag throws an exception carrying only INVALID_TICKET.
     */
    @Contract("true -> fail")
    public static void throwIfInvalidTicket(boolean shouldThrow) {
        if (shouldThrow) {
            throw invalidTicket();
        }
    }

    @Contract("true, _ -> fail")
    public static void throwIfInvalidUserIdForSession(boolean shouldThrow, @Safe SessionId sessionId) {
        if (shouldThrow) {
            throw invalidUserIdForSession(sessionId);
        }
    }

    @Contract("true, _ -> fail")
    public static void throwIfInvalidUserIdForStatement(boolean shouldThrow, @Safe StatementId statementId) {
        if (shouldThrow) {
            throw invalidUserIdForStatement(statementId);
        }
    }

    /**
     * A true flag throws the INTERNAL-coded jobNotFound, so a caller using this as a lookup guard
     * reports a server-fault status rather than 404.
     */
    @Contract("true, _ -> fail")
    public static void throwIfJobNotFound(boolean shouldThrow, @Safe JobId jobId) {
        if (shouldThrow) {
            throw jobNotFound(jobId);
        }
    }

    @Contract("true, _, _ -> fail")
    public static void throwIfLinkTypesUnsupported(boolean shouldThrow, @Safe ResourceIdentifier rid, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw linkTypesUnsupported(rid, userFriendlyMessage);
        }
    }

    /**
     * The two Optionals are forwarded unchanged, userInput first, so their order at the call site
     * decides which key each value lands under.
     */
    @Contract("true, _, _, _ -> fail")
    public static void throwIfLlmGenerationFailed(
            boolean shouldThrow, @Unsafe Optional<String> userInput, @Unsafe Optional<String> generatedOutput, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw llmGenerationFailed(userInput, generatedOutput, userFriendlyMessage);
        }
    }

    /**
     * Forwards both property sets in the factory's order, expected first, so the caller must not
     * swap them.
     */
    @Contract("true, _, _, _ -> fail")
    public static void throwIfMaterializationMissingProperties(
            boolean shouldThrow, @Unsafe Set<String> expectedProperties, @Unsafe Set<String> materializationProperties, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw materializationMissingProperties(expectedProperties, materializationProperties, userFriendlyMessage);
        }
    }

    /**
     * The contract lets analysis know that code after a true call is unreachable, which suits a
     * guard before an operation that needs authorization.
     */
    @Contract("true, _ -> fail")
    public static void throwIfNotAuthorized(boolean shouldThrow, @Safe Set<String> operations) {
        if (shouldThrow) {
            throw notAuthorized(operations);
        }
    }

    /**
     * Forwards the RID set to notAuthorizedToReadInputs, which wraps it as one SafeArg.
     */
    @Contract("true, _ -> fail")
    public static void throwIfNotAuthorizedToReadInputs(boolean shouldThrow, @Safe Set<ResourceIdentifier> inputRids) {
        if (shouldThrow) {
            throw notAuthorizedToReadInputs(inputRids);
        }
    }

    /**
     * Both Strings are forwarded as UnsafeArg values, API name before message.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfOntologyNotFound(boolean shouldThrow, @Unsafe String ontologyApiName, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw ontologyNotFound(ontologyApiName, userFriendlyMessage);
        }
    }

    @Contract("true, _ -> fail")
    public static void throwIfOntologySqlUnsupported(boolean shouldThrow, @Safe String userFriendlyMessage) {
        if (shouldThrow) {
            throw ontologySqlUnsupported(userFriendlyMessage);
        }
    }

    /**
     * Forwards only the parameter name. The factory marks it unsafe, so the throwing call site
     * needs no extra wrapping.
     */
    @Contract("true, _ -> fail")
    public static void throwIfParameterValueNotFound(boolean shouldThrow, @Unsafe String parameterName) {
        if (shouldThrow) {
            throw parameterValueNotFound(parameterName);
        }
    }

    /**
     * A true flag throws an exception carrying only PARAMETERS_NOT_FOUND.
     */
    @Contract("true -> fail")
    public static void throwIfParametersNotFound(boolean shouldThrow) {
        if (shouldThrow) {
            throw parametersNotFound();
        }
    }

    /**
     * The four query throwIf methods that follow share this shape, flag, QueryId and message, so
     * only the method name picks the ErrorType.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfQueryAborted(boolean shouldThrow, @Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw queryAborted(queryId, userFriendlyMessage);
        }
    }

    /**
     * Forwards the capabilities set whole. The decision about which capabilities are unsupported
     * is made by the caller, not here.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfQueryCapabilitiesNotSupported(boolean shouldThrow, @Safe Set<QueryCapability> capabilities, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw queryCapabilitiesNotSupported(capabilities, userFriendlyMessage);
        }
    }

    @Contract("true, _, _ -> fail")
    public static void throwIfQueryFailed(boolean shouldThrow, @Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw queryFailed(queryId, userFriendlyMessage);
        }
    }

    /**
     * Takes a dialect but no query id, matching queryInvalid.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfQueryInvalid(boolean shouldThrow, @Safe SqlDialect sqlDialect, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw queryInvalid(sqlDialect, userFriendlyMessage);
        }
    }

    /**
     * A true flag throws a TIMEOUT-coded error; the caller supplies the flag, so the method
     * measures no time itself.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfQueryTimeout(boolean shouldThrow, @Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw queryTimeout(queryId, userFriendlyMessage);
        }
    }

    @Contract("true, _, _ -> fail")
    public static void throwIfQueryWriteTimeout(boolean shouldThrow, @Safe QueryId queryId, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw queryWriteTimeout(queryId, userFriendlyMessage);
        }
    }

    /**
     * Takes only the flag and throws an exception with no values.
     */
    @Contract("true -> fail")
    public static void throwIfServiceDeleteWorksheetPermissionDenied(boolean shouldThrow) {
        if (shouldThrow) {
            throw serviceDeleteWorksheetPermissionDenied();
        }
    }

    /**
     * The three session throwIf methods from here on each forward only the SessionId, so the
     * caller picks the condition by choosing the method.
     */
    @Contract("true, _ -> fail")
    public static void throwIfSessionIsAlreadyClosed(boolean shouldThrow, @Safe SessionId sessionId) {
        if (shouldThrow) {
            throw sessionIsAlreadyClosed(sessionId);
        }
    }

    @Contract("true, _ -> fail")
    public static void throwIfSessionIsNotOpen(boolean shouldThrow, @Safe SessionId sessionId) {
        if (shouldThrow) {
            throw sessionIsNotOpen(sessionId);
        }
    }

    @Contract("true, _ -> fail")
    public static void throwIfSessionNotFound(boolean shouldThrow, @Safe SessionId sessionId) {
        if (shouldThrow) {
            throw sessionNotFound(sessionId);
        }
    }

    /**
     * Forwards the set of shared query ids and the message, keeping the singular key used by the
     * factory.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfSharedQueryNotFound(
            boolean shouldThrow, @Safe Set<SharedQueryId> sharedQueryId, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw sharedQueryNotFound(sharedQueryId, userFriendlyMessage);
        }
    }

    /**
     * Forwards the expected states set and the actual state string unchanged. The caller decides
     * whether the actual state is among the expected ones.
     */
    @Contract("true, _, _, _ -> fail")
    public static void throwIfStatementIsNotInExpectedState(
            boolean shouldThrow, @Safe StatementId statementId, @Safe Set<String> expectedStates, @Safe String actualState) {
        if (shouldThrow) {
            throw statementIsNotInExpectedState(statementId, expectedStates, actualState);
        }
    }

    /**
     * Forwards the StatementId. Note that STATEMENT_NOT_FOUND uses INVALID_ARGUMENT, not
     * NOT_FOUND.
     */
    @Contract("true, _ -> fail")
    public static void throwIfStatementNotFound(boolean shouldThrow, @Safe StatementId statementId) {
        if (shouldThrow) {
            throw statementNotFound(statementId);
        }
    }

    /**
     * The limit is boxed by the factory, not here. throwIfTooManyRows(rows > 500, 500, msg) throws
     * only when the row count passes 500.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfTooManyRows(boolean shouldThrow, @Safe int limit, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw tooManyRows(limit, userFriendlyMessage);
        }
    }

    /**
     * Both Strings are forwarded as SafeArg values. Their order, type name before parent type,
     * must match the factory.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfUnknownUnionType(
            boolean shouldThrow, @Safe String safeUnknownTypeName, @Safe String parentType) {
        if (shouldThrow) {
            throw unknownUnionType(safeUnknownTypeName, parentType);
        }
    }

    /**
     * Forwards the column list, which the factory wraps as one UnsafeArg with no message.
     */
    @Contract("true, _ -> fail")
    public static void throwIfUnsupportedCsvColumns(boolean shouldThrow, @Unsafe List<String> columns) {
        if (shouldThrow) {
            throw unsupportedCsvColumns(columns);
        }
    }

    /**
     * Forwards the version string as SafeArg and the message as UnsafeArg, in that order.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfUnsupportedDriverVersion(
            boolean shouldThrow, @Safe String driverVersion, @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw unsupportedDriverVersion(driverVersion, userFriendlyMessage);
        }
    }

    /**
     * The caller computes the flag. throwIfWorksheetContentTooLarge(len > max, rid, len, max, msg)
     * with len 120000 and max 100000 throws, while equal lengths do not.
     */
    @Contract("true, _, _, _, _ -> fail")
    public static void throwIfWorksheetContentTooLarge(
            boolean shouldThrow,
            @Safe Optional<ResourceIdentifier> worksheetRid,
            @Safe int contentLength,
            @Safe int maxContentLength,
            @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw worksheetContentTooLarge(worksheetRid, contentLength, maxContentLength, userFriendlyMessage);
        }
    }

    /**
     * throwIfWorksheetHasStagedChanges and throwIfWorksheetNoStagedChanges take the same single
     * RID, so mixing them up compiles.
     */
    @Contract("true, _ -> fail")
    public static void throwIfWorksheetHasStagedChanges(
            boolean shouldThrow, @Safe ResourceIdentifier worksheetRid) {
        if (shouldThrow) {
            throw worksheetHasStagedChanges(worksheetRid);
        }
    }

    /**
     * Forwards a required parent RID and an Optional worksheet RID that may be empty.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfWorksheetInvalidParentFolder(
            boolean shouldThrow, @Safe ResourceIdentifier parentRid, @Safe Optional<ResourceIdentifier> worksheetRid) {
        if (shouldThrow) {
            throw worksheetInvalidParentFolder(parentRid, worksheetRid);
        }
    }

    @Contract("true, _ -> fail")
    public static void throwIfWorksheetNoStagedChanges(
            boolean shouldThrow, @Safe ResourceIdentifier worksheetRid) {
        if (shouldThrow) {
            throw worksheetNoStagedChanges(worksheetRid);
        }
    }

    /**
     * A true flag throws the NOT_FOUND-coded worksheet error.
     */
    @Contract("true, _ -> fail")
    public static void throwIfWorksheetNotFound(boolean shouldThrow, @Safe ResourceIdentifier worksheetRid) {
        if (shouldThrow) {
            throw worksheetNotFound(worksheetRid);
        }
    }

    /**
     * Forwards the RID and the operation string, both wrapped as SafeArg by the factory.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfWorksheetNotScratch(
            boolean shouldThrow, @Safe ResourceIdentifier worksheetRid, @Safe String operation) {
        if (shouldThrow) {
            throw worksheetNotScratch(worksheetRid, operation);
        }
    }

    /**
     * Forwards the Optional RID, then scratchName and message. Both are Strings, so their order
     * must be kept.
     */
    @Contract("true, _, _, _ -> fail")
    public static void throwIfWorksheetScratchNameInvalid(
            boolean shouldThrow,
            @Safe Optional<ResourceIdentifier> worksheetRid,
            @Unsafe String scratchName,
            @Unsafe String userFriendlyMessage) {
        if (shouldThrow) {
            throw worksheetScratchNameInvalid(worksheetRid, scratchName, userFriendlyMessage);
        }
    }

    /**
     * Forwards expectedVersion before actualVersion, so
     * throwIfWorksheetVersionMismatch(!stored.equals(given), rid, given, stored) reports the
     * caller's version as expected.
     */
    @Contract("true, _, _, _ -> fail")
    public static void throwIfWorksheetVersionMismatch(
            boolean shouldThrow,
            @Safe ResourceIdentifier worksheetRid,
            @Safe String expectedVersion,
            @Safe String actualVersion) {
        if (shouldThrow) {
            throw worksheetVersionMismatch(worksheetRid, expectedVersion, actualVersion);
        }
    }

    /**
     * Forwards the RID and version id to the second NOT_FOUND-coded factory.
     */
    @Contract("true, _, _ -> fail")
    public static void throwIfWorksheetVersionNotFound(
            boolean shouldThrow, @Safe ResourceIdentifier worksheetRid, @Safe String versionId) {
        if (shouldThrow) {
            throw worksheetVersionNotFound(worksheetRid, versionId);
        }
    }

    /**
     * Compares only the error name, not the code or any argument, so a RemoteException whose name
     * matches is accepted whatever status it arrived with.
     */
    public static boolean isAmbiguousOntologyApiName(RemoteException remoteException) {
        // Preconditions.checkNotNull throws immediately on a null exception with the given
        // message, instead of letting the getError call fail later.
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        // The constant's name is the receiver of equals, so a null errorName yields false rather
        // than a NullPointerException.
        return AMBIGUOUS_ONTOLOGY_API_NAME.name().equals(remoteException.getError().errorName());
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive; a name that differs only in
     * case or surrounding whitespace does not match.
     */
    public static boolean isContainsNamedAndUnnamedParameters(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return CONTAINS_NAMED_AND_UNNAMED_PARAMETERS.name().equals(remoteException.getError().errorName());
    }

    public static boolean isContainsTabularAndOntologyInputs(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return CONTAINS_TABULAR_AND_ONTOLOGY_INPUTS.name().equals(remoteException.getError().errorName());
    }

    public static boolean isCouldNotExecuteStatement(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return COULD_NOT_EXECUTE_STATEMENT.name().equals(remoteException.getError().errorName());
    }

    /**
     * Each check tests one name. To handle related errors together a caller combines checks, for
     * example isCouldNotParseQuery(e) || isQueryInvalid(e).
     */
    public static boolean isCouldNotParseQuery(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return COULD_NOT_PARSE_QUERY.name().equals(remoteException.getError().errorName());
    }

    public static boolean isDuplicateLinkedObjectApiNames(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return DUPLICATE_LINKED_OBJECT_API_NAMES.name().equals(remoteException.getError().errorName());
    }

    public static boolean isEntityQueryableSourceNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return ENTITY_QUERYABLE_SOURCE_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    /**
     * The four dataset checks from here on compare full names, so an error matching one of them
     * never matches the others.
     */
    public static boolean isInvalidDatasetCannotAccess(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_DATASET_CANNOT_ACCESS.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidDatasetEmptyView(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_DATASET_EMPTY_VIEW.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidDatasetNoSchema(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_DATASET_NO_SCHEMA.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidDatasetPathNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_DATASET_PATH_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidIdentifierNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_IDENTIFIER_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    /**
     * For errors whose factories attach no values, the name is all there is to test, and this
     * check reads only the name.
     */
    public static boolean isInvalidPageToken(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_PAGE_TOKEN.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidQueryStream(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_QUERY_STREAM.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidSessionAuthTokenForSession(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_SESSION_AUTH_TOKEN_FOR_SESSION.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidSessionAuthTokenForStatement(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_SESSION_AUTH_TOKEN_FOR_STATEMENT.name().equals(remoteException.getError().errorName());
    }

    /**
     * Recognises the offset error by name only; the four positions it carries have to be read from
     * the exception's error parameters separately.
     */
    public static boolean isInvalidStreamOffset(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_STREAM_OFFSET.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidTicket(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_TICKET.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidUserIdForSession(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_USER_ID_FOR_SESSION.name().equals(remoteException.getError().errorName());
    }

    public static boolean isInvalidUserIdForStatement(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return INVALID_USER_ID_FOR_STATEMENT.name().equals(remoteException.getError().errorName());
    }

    /**
     * Matches despite the INTERNAL code, so a receiver that would look for a 404 status still
     * identifies the missing-job case by name.
     */
    public static boolean isJobNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return JOB_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    public static boolean isLinkTypesUnsupported(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return LINK_TYPES_UNSUPPORTED.name().equals(remoteException.getError().errorName());
    }

    public static boolean isLlmGenerationFailed(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return LLM_GENERATION_FAILED.name().equals(remoteException.getError().errorName());
    }

    public static boolean isMaterializationMissingProperties(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return MATERIALIZATION_MISSING_PROPERTIES.name().equals(remoteException.getError().errorName());
    }

    /**
     * FoundrySqlServer:NotAuthorized does not equal FoundrySqlServer:NotAuthorizedToReadInputs,
     * because equals compares whole strings, so this check and the next never match the same
     * error.
     */
    public static boolean isNotAuthorized(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return NOT_AUTHORIZED.name().equals(remoteException.getError().errorName());
    }

    public static boolean isNotAuthorizedToReadInputs(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return NOT_AUTHORIZED_TO_READ_INPUTS.name().equals(remoteException.getError().errorName());
    }

    public static boolean isOntologyNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return ONTOLOGY_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    public static boolean isOntologySqlUnsupported(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return ONTOLOGY_SQL_UNSUPPORTED.name().equals(remoteException.getError().errorName());
    }

    public static boolean isParameterValueNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return PARAMETER_VALUE_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    public static boolean isParametersNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return PARAMETERS_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    /**
     * The four query checks from here on separate errors whose attached values have identical
     * shapes, so the name is the only distinguishing field.
     */
    public static boolean isQueryAborted(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return QUERY_ABORTED.name().equals(remoteException.getError().errorName());
    }

    public static boolean isQueryCapabilitiesNotSupported(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return QUERY_CAPABILITIES_NOT_SUPPORTED.name().equals(remoteException.getError().errorName());
    }

    public static boolean isQueryFailed(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return QUERY_FAILED.name().equals(remoteException.getError().errorName());
    }

    public static boolean isQueryInvalid(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return QUERY_INVALID.name().equals(remoteException.getError().errorName());
    }

    /**
     * Returns true only for FoundrySqlServer:QueryTimeout. A write timeout has its own name and
     * needs isQueryWriteTimeout, even though both share the TIMEOUT code.
     */
    public static boolean isQueryTimeout(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return QUERY_TIMEOUT.name().equals(remoteException.getError().errorName());
    }

    public static boolean isQueryWriteTimeout(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return QUERY_WRITE_TIMEOUT.name().equals(remoteException.getError().errorName());
    }

    public static boolean isServiceDeleteWorksheetPermissionDenied(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return SERVICE_DELETE_WORKSHEET_PERMISSION_DENIED.name().equals(remoteException.getError().errorName());
    }

    public static boolean isSessionIsAlreadyClosed(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return SESSION_IS_ALREADY_CLOSED.name().equals(remoteException.getError().errorName());
    }

    public static boolean isSessionIsNotOpen(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return SESSION_IS_NOT_OPEN.name().equals(remoteException.getError().errorName());
    }

    /**
     * Session checks are independent; a session error matches at most one of the three, since
     * their names are distinct.
     */
    public static boolean isSessionNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return SESSION_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    public static boolean isSharedQueryNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return SHARED_QUERY_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    public static boolean isStatementIsNotInExpectedState(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return STATEMENT_IS_NOT_IN_EXPECTED_STATE.name().equals(remoteException.getError().errorName());
    }

    public static boolean isStatementNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return STATEMENT_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    /**
     * Matches by name alone. The limit attached by the factory is not compared, so any row limit
     * is accepted.
     */
    public static boolean isTooManyRows(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return TOO_MANY_ROWS.name().equals(remoteException.getError().errorName());
    }

    public static boolean isUnknownUnionType(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return UNKNOWN_UNION_TYPE.name().equals(remoteException.getError().errorName());
    }

    public static boolean isUnsupportedCsvColumns(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return UNSUPPORTED_CSV_COLUMNS.name().equals(remoteException.getError().errorName());
    }

    public static boolean isUnsupportedDriverVersion(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return UNSUPPORTED_DRIVER_VERSION.name().equals(remoteException.getError().errorName());
    }

    public static boolean isWorksheetContentTooLarge(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return WORKSHEET_CONTENT_TOO_LARGE.name().equals(remoteException.getError().errorName());
    }

    public static boolean isWorksheetHasStagedChanges(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return WORKSHEET_HAS_STAGED_CHANGES.name().equals(remoteException.getError().errorName());
    }

    public static boolean isWorksheetInvalidParentFolder(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return WORKSHEET_INVALID_PARENT_FOLDER.name().equals(remoteException.getError().errorName());
    }

    public static boolean isWorksheetNoStagedChanges(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return WORKSHEET_NO_STAGED_CHANGES.name().equals(remoteException.getError().errorName());
    }

    /**
     * FoundrySqlServer:WorksheetNotFound and FoundrySqlServer:WorksheetVersionNotFound differ in
     * full, so a missing-version error does not satisfy this check.
     */
    public static boolean isWorksheetNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return WORKSHEET_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }

    public static boolean isWorksheetNotScratch(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return WORKSHEET_NOT_SCRATCH.name().equals(remoteException.getError().errorName());
    }

    public static boolean isWorksheetScratchNameInvalid(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return WORKSHEET_SCRATCH_NAME_INVALID.name().equals(remoteException.getError().errorName());
    }

    public static boolean isWorksheetVersionMismatch(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return WORKSHEET_VERSION_MISMATCH.name().equals(remoteException.getError().errorName());
    }

    /**
     * The last check follows the same pattern as the rest. Adding an ErrorType means adding its
     * factory pair, its throwIf method and a check like this, all reading the new constant.
     */
    public static boolean isWorksheetVersionNotFound(RemoteException remoteException) {
        Preconditions.checkNotNull(remoteException, "remote exception must not be null");
        return WORKSHEET_VERSION_NOT_FOUND.name().equals(remoteException.getError().errorName());
    }
}
