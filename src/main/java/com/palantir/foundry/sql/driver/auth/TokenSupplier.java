/*
 * Supplies the AuthHeader that the driver's requests carry.
 */
package com.palantir.foundry.sql.driver.auth;

import java.util.function.Supplier;

import shadow.palantir.driver.com.palantir.tokens.auth.AuthHeader;

@FunctionalInterface
public interface TokenSupplier extends Supplier<AuthHeader> {}
