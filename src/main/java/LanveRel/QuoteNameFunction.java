/*
 * Implements a SQL-style QUOTENAME: wraps a name of 1 to 128 characters in a delimiter chosen by
 * the optional second argument, doubling any closing delimiter inside the name, and returns null
 * for unusable input.
 */
package LanveRel;

public class QuoteNameFunction extends SqlFunction {
    public QuoteNameFunction() {
        super("QUOTENAME", 12, 1, 2);
    }

    @Override
    public Object evaluate(EvaluationContext context, Object[] args) throws Exception {
        checkArgs(args);
        // A null, empty or over-128-character name gives null rather than an error.
        if (isNull(args[0]) || (converter.asString(args[0], (String)null)).length() <= 0 || (converter.asString(args[0], (String)null)).length() > 128) {
            return null;
        }

        String name = converter.asString(args[0], (String)null);

        char quoteChar = ']';
        // Only the first character of the second argument counts; a null or empty one keeps the
        // default bracket.
        if(args.length > 1 && !isNull(args[1]) && (converter.asString(args[1], (String)null)).length() > 0) {
            quoteChar = converter.asString(args[1], (String)null).charAt(0);
        }

        // Paired brackets open with the opening character and close (and escape) with the closing one
        StringBuffer sb = new StringBuffer();
        if (quoteChar == '[' || quoteChar == ']') {
            if (quoteChar == '[') quoteChar = ']';
            if (quoteChar == ']') sb.append('[');
            else sb.append(quoteChar);
        } else if(quoteChar == '<' || quoteChar == '>') {
            if (quoteChar == '<') quoteChar = '>';
            if (quoteChar == '>') sb.append('<');
            else sb.append(quoteChar);
        } else if(quoteChar == '(' || quoteChar == ')') {
            if (quoteChar == '(') quoteChar = ')';
            if (quoteChar == ')') sb.append('(');
            else sb.append(quoteChar);
        } else if(quoteChar == '{' || quoteChar == '}') {
            if (quoteChar == '{') quoteChar = '}';
            if (quoteChar == '}') sb.append('{');
            else sb.append(quoteChar);
        } else if(quoteChar == '\'') {
            sb.append('\'');
        } else if(quoteChar == '\"') {
            sb.append('\"');
        } else if(quoteChar == '`') {
            sb.append('`');
        } else {
            // Any delimiter not listed above makes the result null.
            return null;
        }

        // Only the closing delimiter is doubled, so with the default "a]b" becomes "[a]]b]" while
        // "a[b" becomes "[a[b]". For quotes and backticks the same character opens, closes and is
        // doubled.
        for(int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if(c == quoteChar) sb.append(c).append(c);
            else sb.append(c);
        }

        sb.append(quoteChar);
        return sb.toString();
    }
}
