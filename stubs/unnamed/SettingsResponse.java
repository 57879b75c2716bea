package unnamed;

/** Stand-in for Play services' location settings answer: {@code response.states}. */
public final class SettingsResponse {
    public final Response response;

    public SettingsResponse(SettingsStates states) {
        this.response = new Response(states);
    }

    public static final class Response {
        public final SettingsStates states;

        Response(SettingsStates states) {
            this.states = states;
        }
    }
}
