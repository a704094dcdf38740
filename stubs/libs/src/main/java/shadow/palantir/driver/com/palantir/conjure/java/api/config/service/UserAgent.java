// Stand-in for an unavailable library (conjure): only the members this driver calls.
package shadow.palantir.driver.com.palantir.conjure.java.api.config.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

/** A User-Agent header value: a primary agent followed by further agents, "name/version ...". */
public final class UserAgent {
    private final List<Agent> agents;

    private UserAgent(List<Agent> agents) {
        this.agents = List.copyOf(agents);
    }

    public static UserAgent of(Agent primary) {
        return new UserAgent(List.of(primary));
    }

    public UserAgent addAgent(Agent agent) {
        List<Agent> more = new ArrayList<>(agents);
        more.add(agent);
        return new UserAgent(more);
    }

    public static String format(UserAgent userAgent) {
        return userAgent.agents.stream().map(Agent::toString).collect(Collectors.joining(" "));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserAgent && agents.equals(((UserAgent) other).agents);
    }

    @Override
    public int hashCode() {
        return agents.hashCode();
    }

    @Override
    public String toString() {
        return format(this);
    }

    /** One agent: a name and a version. */
    public static final class Agent {
        private final String name;
        private final String version;

        private Agent(String name, String version) {
            this.name = Objects.requireNonNull(name, "name");
            this.version = Objects.requireNonNull(version, "version");
        }

        /**
         * This stub accepts any non-null name and version, whereas the public Agent checks their
         * format and rejects a malformed name.
         */
        public static Agent of(String name, String version) {
            return new Agent(name, version);
        }

        public String name() {
            return name;
        }

        public String version() {
            return version;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Agent && name.equals(((Agent) other).name) && version.equals(((Agent) other).version);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name, version);
        }

        @Override
        public String toString() {
            return name + "/" + version;
        }
    }
}
