/*
 * Opens a URI in the default Windows browser by running cmd.exe, and reports any failure as an
 * IOException.
 */
package com.palantir.foundry.sql.multipass.oauth.flow;

import com.palantir.logsafe.exceptions.SafeIoException;

import java.io.IOException;
import java.net.URI;

final class WindowsBrowser {
    /**
     * Opens the provided URL in the default Windows browser.
     */
    static void browse(URI url) throws IOException {
        try {
            // The empty quoted argument is taken by start as the window title, so the quoted URL
            // that follows is the target.
            String command = String.format("cmd.exe /C start \"\" \"%s\"", url);
            Runtime.getRuntime().exec(command);
        } catch (Exception e) {
            throw new SafeIoException("Failed to open browser", e);
        }
    }

    private WindowsBrowser() {}
}
