/*
 * Declares a blocking client with one call that fetches a query's results as a raw response. The
 * annotation below names the factory that builds the implementation.
 */
package com.palantir.foundry.sql.api;

import java.util.Optional;

import shadow.palantir.driver.com.google.errorprone.annotations.MustBeClosed;
import shadow.palantir.driver.com.palantir.dialogue.DialogueService;
import shadow.palantir.driver.com.palantir.dialogue.Response;
import shadow.palantir.driver.com.palantir.foundrysqlserver.com.palantir.foundry.sql.api.QueryId;
import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

@DialogueService(SqlQueryServiceRetryableDriverClientDialogueServiceFactory.class)
public interface SqlQueryServiceRetryableDriverClient {
    /**
     * The caller owns the returned response and must close it, because its body is handed back
     * unread.
     */
    @MustBeClosed
    Response getResults(AuthHeader authHeader, QueryId queryId, Optional<String> streamToken);
}
