/*
 * Logs in to a REST session service and caches the resulting session state in the shared
 * connection properties. login validates the url and account, then builds the login-request URL
 * with optional warehouse, database, schema and role query parameters. It posts a JSON body whose
 * data part comes from the subclass's buildLoginData and, on success, hands the response to
 * storeSessionTokens. Subclasses supply the credential-specific data and can reuse
 * buildClientInfo, which reads the account that resolveAccount caches during validation. Results
 * are written back as properties, most under the _persist_ prefix, so the same properties object
 * carries the session afterwards.
 */
package LanveRel;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLoginRequest implements LoginHandler
{
    
    /**
     * Shared with the caller: validation reads it, and storeSessionTokens writes the session
     * tokens and settings back into it.
     */
    protected ConnectionProperties properties;

    /**
     * Cached by resolveAccount. buildClientInfo and the invalid-account message read it directly,
     * so it is only filled after validateProperties has run.
     */
    private String account;

    public AbstractLoginRequest(final ConnectionProperties properties)
    {
        this.properties = properties;
    }

    @Override
    public void login() throws Exception {
        // Runs first so that the url is known to be non-empty, and the account is cached, before
        // the URL and body are built.
        validateProperties();

        String server = this.properties.get("url");
        if (server.charAt(server.length() - 1) != '/') {
            server = server + "/";
        }
        final StringBuilder sb = new StringBuilder();
        // Each optional parameter below ends with '&', and requestId is always appended last, so
        // the query never ends with a dangling separator. With only warehouse WH set, the URL is
        // .../session/v1/login-request?warehouse=WH&requestId=<id>.
        sb.append(server).append("session/v1/login-request").append("?");
        final String warehouse = this.properties.get("warehouse");
        if (!TextUtil.isNullOrEmpty(warehouse)) {
            sb.append("warehouse=").append(TextUtil.urlEncode(warehouse)).append("&");
        }
        final String database = this.properties.get("database");
        if (!TextUtil.isNullOrEmpty(database)) {
            sb.append("databaseName=").append(TextUtil.urlEncode(database)).append("&");
        }
        final String schema = this.properties.get("schema");
        if (!TextUtil.isNullOrEmpty(schema)) {
            sb.append("schemaName=").append(TextUtil.urlEncode(schema)).append("&");
        }
        final String role = this.properties.get("rolename");
        if (!TextUtil.isNullOrEmpty(role)) {
            sb.append("roleName=").append(TextUtil.urlEncode(role)).append("&");
        }
        // In test mode the literal guid is sent so requests are repeatable; otherwise each login
        // gets a fresh id.
        sb.append("requestId=").append(TestSettings.isTestMode((ConnectionContext) this.properties) ? "guid" : TextUtil.newGuid());
        // Laid out as alternating key and value entries: an empty inFlightCtx map, then the
        // subclass's login data under data.
        final ArrayList<Object> body = new ArrayList<Object>();
        body.add("inFlightCtx");
        body.add(new JsonMap());
        body.add("data");
        body.add(this.buildLoginData());
        final String postData = RestClient.toJson(body);
        final String responseData = RestClient.post(sb.toString(), postData, "application/snowflake", "", this.properties);
        // findError returns null for a successful response. Any exception it returns is thrown as
        // is, and tokens are stored only on success.
        final Exception error = RestClient.findError(responseData);
        if (error == null) {
            this.storeSessionTokens(responseData);
            return;
        }
        throw error;
    }

    /**
     * Checks run in order and stop at the first failure: url present, not the dashboard address,
     * http or https scheme, then an account that is present and well formed. Resolving the account
     * here also caches it for buildClientInfo.
     */
    protected void validateProperties() throws Exception {
        final String url = this.properties.get("url");
        if (TextUtil.isNullOrEmpty(url)) {
            throw ErrorHelper.wrap(new ConnectorException.Builder().message("The parameter '{0}' is missing from the connection properties.", new Object[]{"url"}).build());
        }
        if (TextUtil.startsWith(url, "https://app.snowflake.com", true)) {
            throw ErrorHelper.wrap(new ConnectorException("The URL provided is the Snowflake dashboard URL. Please see the Acme documentation for valid URL formats."));
        }
        if (!TextUtil.startsWith(url, "http://", true) && !TextUtil.startsWith(url, "https://", true)) {
            throw ErrorHelper.wrap(new ConnectorException("The url must begin with http:// or https://"));
        }
        final String acc = this.resolveAccount();
        if (TextUtil.isNullOrEmpty(acc)) {
            throw ErrorHelper.wrap(new ConnectorException.Builder().message("The parameter '{0}' is missing from the connection properties.", new Object[]{"account"}).build());
        }
        if (this.isInvalidAccount(acc)) {
            throw ErrorHelper.wrap(new ConnectorException.Builder().message("The Account '{0}' is invalid. Snowflake Account name must start with an alphabetic character and cannot contain spaces or special characters except for underscores (_).", new Object[]{this.account}).build());
        }
    }

    /**
     * Supplies the credential-specific list sent under the data key of the login body.
     */
    protected abstract List buildLoginData();

    /**
     * Builds the client description as alternating keys and values. APPLICATION falls back to
     * Acme_Vendor when applicationname is unset. When an mfapasscode is set, the authentication
     * method is passcode, followed by an extra PASSCODE pair carrying it; otherwise the method is
     * push. Reads the account field directly, so call this only after validateProperties.
     */
    protected ArrayList buildClientInfo() {
        final ArrayList<Object> env = new ArrayList<Object>();
        env.add("CRL_ENABLED");
        env.add(false);
        env.add("APPLICATION");
        final String applicationName = this.properties.get("applicationname");
        if (TextUtil.isNullOrEmpty(applicationName)) {
            env.add("Acme_Vendor");
        }
        else {
            env.add(applicationName);
        }
        final ArrayList<Object> clientInfo = new ArrayList<Object>();
        clientInfo.add("ACCOUNT_NAME");
        clientInfo.add(this.account);
        clientInfo.add("SESSION_PARAMETERS");
        clientInfo.add(this.buildSessionParameters());
        clientInfo.add("CLIENT_APP_VERSION");
        clientInfo.add("3.22.0");
        clientInfo.add("CLIENT_APP_ID");
        clientInfo.add("JDBC");
        clientInfo.add("EXT_AUTHN_DUO_METHOD");
        final String mfaPasscode = this.properties.get("mfapasscode");
        if (!TextUtil.isNullOrEmpty(mfaPasscode)) {
            clientInfo.add("passcode");
            clientInfo.add("PASSCODE");
            clientInfo.add(mfaPasscode);
        }
        else {
            clientInfo.add("push");
        }
        clientInfo.add("CLIENT_ENVIRONMENT");
        clientInfo.add(env);
        return clientInfo;
    }

    // Falls back to the host prefix of the URL when no account is configured.
    protected String resolveAccount() {
        if (TextUtil.isNullOrEmpty(this.account)) {
            String accountName = this.properties.get("account");
            if (TextUtil.isNullOrEmpty(accountName)) {
                final String url = this.properties.get("url");
                final int proto = url.indexOf("://");
                final int sfDomainIndex = url.indexOf(".");
                if (proto > 0 && sfDomainIndex > proto) {
                    accountName = url.substring(proto + 3, sfDomainIndex);
                }
            }
            this.account = accountName;
        }
        return this.account;
    }

    /**
     * Returns true when the first character is not a letter, or when any later one is not a
     * letter, digit, underscore or hyphen. An empty string passes, but validateProperties rejects
     * empty names before calling this. Example: 1abc and ab.c are invalid; ab_c-1 is valid.
     */
    private boolean isInvalidAccount(final String account) {
        for (int i = 0; i < account.length(); ++i) {
            final char c = account.charAt(i);
            if (i == 0) {
                if (!TextUtil.isLetter(c)) {
                    return true;
                }
                continue;
            }
            else {
                if (i > 0 && !TextUtil.isLetter(c) && !Character.isDigit(c) && c != '_' && c != '-') {
                    return true;
                }
                continue;
            }
        }
        return false;
    }

    /**
     * Parses sessionparameters as name=value pairs separated by semicolons into an alternating
     * list. Pieces without exactly one '=' or with an empty side are dropped, and the kept sides
     * are trimmed. Example: TIMEZONE=UTC;bad;a=b=c yields [TIMEZONE, UTC].
     */
    private ArrayList buildSessionParameters() {
        final ArrayList<Object> sparms = new ArrayList<Object>();
        boolean ignoreCaseParm = false;
        final String sessionParameters = this.properties.get("sessionparameters");
        if (!TextUtil.isNullOrEmpty(sessionParameters)) {
            final String[] parmArr = TextUtil.split(sessionParameters, true, ";");
            for (int i = 0; i < parmArr.length; ++i) {
                final String parm = parmArr[i];
                final String[] nv = TextUtil.split(parm, true, "=");
                if (nv.length == 2) {
                    // Recorded before the emptiness check, so any explicit
                    // QUOTED_IDENTIFIERS_IGNORE_CASE entry, even one with an empty value,
                    // suppresses the ignorecase property below.
                    if (TextUtil.equalsIgnoreCase(nv[0], "QUOTED_IDENTIFIERS_IGNORE_CASE")) {
                        ignoreCaseParm = true;
                    }
                    if (!TextUtil.isNullOrEmpty(nv[0]) && !TextUtil.isNullOrEmpty(nv[1])) {
                        sparms.add(TextUtil.trim(nv[0], false));
                        sparms.add(TextUtil.trim(nv[1], false));
                    }
                }
            }
        }
        if (!ignoreCaseParm && !TextUtil.isNullOrEmpty(this.properties.get("ignorecase"))) {
            // Sent as a boolean, with false as the fallback given to toBoolean.
            final boolean ignoreParmVal = TextUtil.toBoolean(this.properties.get("ignorecase"), false);
            sparms.add("QUOTED_IDENTIFIERS_IGNORE_CASE");
            sparms.add(ignoreParmVal);
        }
        return sparms;
    }

    /**
     * Parses the login response once and copies its tokens, validity periods, session context and
     * selected server parameters into the properties under _persist_ keys, so later requests can
     * reuse the session.
     */
    private void storeSessionTokens(final String data) throws ProcessingException {
        final JsonPathReader json = new JsonPathReader();
        json.config("StringProcessingOptions=3");
        json.setInput(data);
        json.setBuildDom(true);
        json.parse();
        json.setPath("$.data.masterToken");
        final String masterToken = json.getText();
        json.setPath("$.data.token");
        final String sessionToken = json.getText();
        json.setPath("$.data.masterValidityInSeconds");
        final String masterValidityInSeconds = json.getText();
        json.setPath("$.data.validityInSeconds");
        final String validityInSeconds = json.getText();
        // Falls back to 3600 seconds when the response gives no usable validity. The millisecond
        // timestamp saved next lets the expiry be measured from this login.
        final int expireSeconds = TextUtil.toInt(validityInSeconds, 3600);
        this.properties.set("credentialsexpiresin", TextUtil.fromInt(expireSeconds));
        this.properties.set("_persist_credentials_timestamp", TextUtil.fromLong(System.currentTimeMillis()));
        this.properties.set("_persist_sessiontoken", sessionToken);
        this.properties.set("_persist_mastertoken", masterToken);
        this.properties.set("_persist_sessionidentifier", SessionHelper.sessionIdentifier(this.properties));
        this.properties.set("_persist_mastervalidityinseconds", masterValidityInSeconds);
        // Session context keys are written only for present, non-empty values; otherwise any
        // earlier stored value is left in place.
        if (json.hasPath("$.data.sessionInfo.warehouseName")) {
            json.setPath("$.data.sessionInfo.warehouseName");
            final String warehouse = json.getText();
            if (!TextUtil.isNullOrEmpty(warehouse)) {
                this.properties.set("_persist_sessionwarehouse", warehouse);
            }
        }
        if (json.hasPath("$.data.sessionInfo.databaseName")) {
            json.setPath("$.data.sessionInfo.databaseName");
            final String database = json.getText();
            if (!TextUtil.isNullOrEmpty(database)) {
                this.properties.set("_persist_sessiondatabase", database);
            }
        }
        if (json.hasPath("$.data.sessionInfo.schemaName")) {
            json.setPath("$.data.sessionInfo.schemaName");
            final String schema = json.getText();
            if (!TextUtil.isNullOrEmpty(schema)) {
                this.properties.set("_persist_sessionschema", schema);
            }
        }
        if (json.hasPath("$.data.parameters")) {
            json.setPath("$.data.parameters");
            // Walks the parameters array by index. Names are matched ignoring case, and names not
            // matched below are skipped.
            for (int count = json.getChildCount(), i = 0; i < count; ++i) {
                json.setPath("$.data.parameters[" + i + "].name");
                final String name = json.getText();
                json.setPath("$.data.parameters[" + i + "].value");
                final String value = json.getText();
                if (TextUtil.equalsIgnoreCase(name, "JDBC_TREAT_DECIMAL_AS_INT")) {
                    this.properties.set("_persist_jdbc_treat_decimal_as_int", value);
                }
                else if (TextUtil.equalsIgnoreCase(name, "CLIENT_TIMESTAMP_TYPE_MAPPING")) {
                    this.properties.set("_persist_client_timestamp_mapping", value);
                }
                else if (TextUtil.equalsIgnoreCase(name, "CLIENT_STAGE_ARRAY_BINDING_THRESHOLD")) {
                    // Keeps a threshold that is already stored and takes the server value only
                    // when none is set.
                    if (TextUtil.isNullOrEmpty(this.properties.get("_persist_client_binding_threshold"))) {
                        this.properties.set("_persist_client_binding_threshold", value);
                    }
                    else {
                        this.properties.set("_persist_client_binding_threshold", this.properties.get("_persist_client_binding_threshold"));
                    }
                }
                else if (TextUtil.equalsIgnoreCase(name, "TIMEZONE")) {
                    this.properties.set("_persist_timezone", value);
                }
                else if (TextUtil.equalsIgnoreCase(name, "DATE_OUTPUT_FORMAT")) {
                    this.properties.set("_persist_dateformat", value);
                }
                else if (TextUtil.equalsIgnoreCase(name, "TIME_OUTPUT_FORMAT")) {
                    this.properties.set("_persist_timeformat", value);
                }
                else if (TextUtil.equalsIgnoreCase(name, "TIMESTAMP_OUTPUT_FORMAT")) {
                    this.properties.set("_persist_timestampformat", value);
                }
                else if (TextUtil.equalsIgnoreCase(name, "TIMESTAMP_LTZ_OUTPUT_FORMAT")) {
                    this.properties.set("_persist_timestampltzformat", value);
                }
                else if (TextUtil.equalsIgnoreCase(name, "TIMESTAMP_NTZ_OUTPUT_FORMAT")) {
                    this.properties.set("_persist_timestampntzformat", value);
                }
                else if (TextUtil.equalsIgnoreCase(name, "TIMESTAMP_TZ_OUTPUT_FORMAT")) {
                    this.properties.set("_persist_timestamptzformat", value);
                }
                else if (TextUtil.equalsIgnoreCase(name, "CLIENT_METADATA_REQUEST_USE_CONNECTION_CTX")) {
                    this.properties.set("_persist_useConnectionCtx", value);
                }
                else {
                    if (!TextUtil.equalsIgnoreCase(name, "CLIENT_METADATA_USE_SESSION_DATABASE")) {
                        continue;
                    }
                    this.properties.set("_persist_useSessionDatabase", value);
                }
            }
        }
        // User-supplied session parameters are stored last, as _persist_ plus the name, after the
        // server values have been written. For example, TIMEZONE=UTC sets _persist_TIMEZONE to
        // UTC.
        final String sessionParameters = this.properties.get("sessionparameters");
        if (!TextUtil.isNullOrEmpty(sessionParameters)) {
            final String[] parmArr = TextUtil.split(sessionParameters, true, ";");
            for (int j = 0; j < parmArr.length; ++j) {
                final String parm = parmArr[j];
                final String[] nv = TextUtil.split(parm, true, "=");
                if (nv.length == 2 && !TextUtil.isNullOrEmpty(nv[0])) {
                    if (!TextUtil.isNullOrEmpty(nv[1])) {
                        this.properties.set("_persist_" + nv[0], nv[1]);
                    }
                }
            }
        }
    }
}
