/*
 * Builds and parses resource identifiers (rids) for datasets, transactions and tables, and packs a
 * rid and a branch into one colon-joined string. datasetRi turns any dataset id into a rid,
 * wrapping ids that are not rids into a contour dataset rid. The three type checks share one
 * helper that parses a string only after the ResourceIdentifier library accepts it, then compares
 * service and type. The rid-and-branch helpers split at the first colon, so the part before it is
 * taken as the rid.
 */
package latitude.api.resources;

import com.palantir.logsafe.UnsafeArg;

import java.nio.charset.StandardCharsets;

import latitude.api.exception.ContourExceptions;

import shadow.palantir.driver.com.google.common.io.BaseEncoding;
import shadow.palantir.driver.com.palantir.ri.ResourceIdentifier;
import shadow.palantir.driver.org.apache.commons.lang3.StringUtils;

public final class ContourResourceIdentifiers {

    public static final String APPLICATION_NAME = "contour";
    public static final String FOUNDRY_SERVICE_NAME = "foundry";
    public static final String TABLES_SERVICE_NAME = "tables";
    public static final String BELLASO_SERVICE_NAME = "bellaso";

    public static final String FOUNDRY_READ_DATA = "foundry:read-data";
    public static final String FOUNDRY_READ_FILES = "foundry:read-files";

    private static final String X32_PREFIX = "x32-";
    /**
     * Standard base32 with padding; datasetRi strips the padding characters after encoding.
     */
    private static final BaseEncoding base32 = BaseEncoding.base32();

    public static final String DATASET_RI_TYPE = "dataset";
    public static final String TRANSACTION_RI_TYPE = "transaction";
    public static final String TABLE_RI_TYPE = "table";

    public static final String LICENSE_RI_TYPE = "cipher-license";

    private ContourResourceIdentifiers() {}

    public static ResourceIdentifier datasetRi(String instance, String id) {
        // Cutting at the first colon drops a branch suffix, so
        // "ri.foundry.main.dataset.abc:master" gives "ri.foundry.main.dataset.abc"; an id with no
        // colon stays whole.
        String maybeRid = id.indexOf(':') == -1 ? id : id.substring(0, id.indexOf(':'));
        if (maybeRid.startsWith("ri.foundry") || maybeRid.startsWith("ri.contour")) {
            return ResourceIdentifier.of(maybeRid);
        } else {
            // Non-rid ids are wrapped into a contour dataset rid using unpadded base32 as the locator
            return ResourceIdentifier.of(
                    APPLICATION_NAME,
                    instance,
                    DATASET_RI_TYPE,
                    X32_PREFIX + base32.encode(id.getBytes(StandardCharsets.UTF_8))
                            .replace("=", ""));
        }
    }

    public static boolean isFoundryDatasetRid(String possibleRid) {
        return isValidRidWithServiceAndType(
                possibleRid, FOUNDRY_SERVICE_NAME, DATASET_RI_TYPE);
    }

    public static boolean isFoundryTransactionRid(String possibleRid) {
        return isValidRidWithServiceAndType(
                possibleRid, FOUNDRY_SERVICE_NAME, TRANSACTION_RI_TYPE);
    }

    public static boolean isTableRid(String possibleRid) {
        return isValidRidWithServiceAndType(
                possibleRid, TABLES_SERVICE_NAME, TABLE_RI_TYPE);
    }

    public static boolean isValidRidWithServiceAndType(String possibleRid, String service, String type) {
        // An invalid string returns false instead of throwing, because ResourceIdentifier.of is
        // only reached once isValid passes.
        if (ResourceIdentifier.isValid(possibleRid)) {
            ResourceIdentifier rid = ResourceIdentifier.of(possibleRid);
            return rid.getService().equals(service) && rid.getType().equals(type);
        }
        return false;
    }

    public static String combineRidAndBranch(ResourceIdentifier rid, String branch) {
        // The split helpers below undo this at the first colon.
        return String.format("%s:%s", rid.toString(), branch);
    }

    public static ResourceIdentifier datasetRidFromCombinedRidAndBranch(String ridAndBranch) {
        return ResourceIdentifier.of(ridStringFromCombinedRidAndBranch(ridAndBranch));
    }

    public static String ridStringFromCombinedRidAndBranch(String ridAndBranch) {
        // With no colon the whole string is returned here, while branchFromCombinedRidAndBranch
        // returns an empty string.
        return StringUtils.substringBefore(ridAndBranch, ":");
    }

    public static String branchFromCombinedRidAndBranch(String ridAndBranch) {
        return StringUtils.substringAfter(ridAndBranch, ":");
    }

    public static ResourceIdentifier transactionRidFromString(String transaction) {
        // The string must pass as a foundry transaction rid before parsing; the raw value is
        // attached as an unsafe log argument.
        ContourExceptions.server500Precondition(
                isFoundryTransactionRid(transaction),
                "Expected a Foundry transaction rid, but didn't match correct format",
                UnsafeArg.of("nonFoundryTransaction", transaction));
        return ResourceIdentifier.of(transaction);
    }
}
