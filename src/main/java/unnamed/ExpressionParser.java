/*
 * Parses an arithmetic and logical expression string into an ExpressionNode2 tree by recursive
 * descent, with one method per precedence level, from parseLogical through parseComparison,
 * parseSum, parseTerm and parsePower down to parseUnary. Errors do not stop parsing: they go into
 * one list shared with the tokenizer, and parse2 throws a ParseException once the whole input has
 * been read. Each binary level recurses on its right operand, and makeBinary with addToChain
 * regroups chains of the same category to the left. Function names resolve through a static table
 * filled when the class loads.
 */
package unnamed;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.TreeMap;

public final class ExpressionParser {

    /**
     * Maps function names, compared case-sensitively, to their implementations; every parser
     * shares it, and the static block fills it.
     */
    public static final TreeMap functions;
    public final Tokenizer tokenizer;
    /**
     * Collects ErrorMessage entries from both the tokenizer and the parser.
     */
    public final ArrayList errors;

    public final VariableResolver variables;

    /**
     * Points the tokenizer and its lookahead at the same errors list, so lexical and syntax errors
     * are reported together.
     */
    public ExpressionParser(StringReader reader, VariableResolver variableResolver) {
        errors = new ArrayList();
        variables = variableResolver;
        Tokenizer tok = new Tokenizer(reader);
        tokenizer = tok;
        tok.errors = errors;
        tokenizer.lookahead.errors = errors;
    }

    /**
     * Parses the whole source and simplifies the tree, then checks for leftover input: a token
     * whose type is not 9 is consumed and recorded as an error. One error becomes the exception
     * message; with several, the message gives the count and the first one, as in '3 errors
     * occured. First: ...'.
     */
    public static ExpressionNode2 parse2(String source, VariableResolver variableResolver) {
        StringReader reader = new StringReader(source);
        ExpressionParser parser = new ExpressionParser(reader, variableResolver);
        ExpressionNode2 node = parser.parseLogical().simplify();
        Token token = (Token) parser.tokenizer.peek(0);
        int type = token.type;
        if (type != 9) {
            Token token2 = (Token) parser.tokenizer.next();
            parser.errors.add(ErrorMessage.withPosition(token2, "AUnexpected token: '" + token2.text + "'. Expected an expression."));
        }
        if (!parser.errors.isEmpty()) {
            ArrayList errors2 = parser.errors;
            int code = ParseException.code;
            ParseException parseException;
            if (errors2.size() != 1) {
                if (errors2.size() <= 1) {
                    parseException = new ParseException("An unknown error occured", errors2);
                } else {
                    parseException = new ParseException(String.format("%d errors occured. First: %s", new Object[]{Integer.valueOf(errors2.size()), ((ErrorMessage) errors2.get(0)).message}), errors2);
                }
            } else {
                String str = ((ErrorMessage) errors2.get(0)).message;
                parseException = new ParseException(str, errors2);
            }
            // rethrow throws by itself, so this outer throw is never reached; it only ends the
            // branch.
            throw rethrow(parseException);
        }
        return node;
    }

    /**
     * Builds node1 op node2. When node2 is an unparenthesized operator whose category, per
     * mapCategory, matches, node1 is pushed into the leftmost end of that chain instead. Example:
     * 'a - b - c' parses b - c first, and makeBinary(2, a, b - c) then turns it into (a - b) - c,
     * which groups left to right.
     */
    public static OperatorNode makeBinary(int numCat, ExpressionNode2 node1, ExpressionNode2 node2) {
        if (node2 instanceof OperatorNode) {
            OperatorNode op = (OperatorNode) node2;
            if (!op.parenthesized && (PredicateUtils.mapCategory(op.operator) == PredicateUtils.mapCategory(numCat))) {
                addToChain(op, node1, numCat);
                return op;
            }
        }
        return new OperatorNode(numCat, node1, node2);
    }

    public static void addFunction(String name, Scorable function) {
        functions.put(name, function);
    }

    /**
     * Walks down the first operands of unparenthesized same-category operators and replaces the
     * innermost one, f, with a new node (numCat, node2, f).
     */
    public static void addToChain(OperatorNode op, ExpressionNode2 node2, int numCat) {
        ExpressionNode2 firstNode = op.first;
        if (firstNode instanceof OperatorNode) {
            OperatorNode firstOp = (OperatorNode) firstNode;
            // Recursion stops at a parenthesized node or a different category, so explicit
            // grouping such as a - (b - c) is kept.
            if (!firstOp.parenthesized && (PredicateUtils.mapCategory(firstOp.operator) == PredicateUtils.mapCategory(numCat))) {
                addToChain(firstOp, node2, numCat);
                return;
            }
        }
        op.first = new OperatorNode(numCat, node2, firstNode);
    }

    /**
     * Checks, in order, for prefix operators, parentheses, absolute-value bars, function calls,
     * variables and numbers with unit suffixes. Every path returns a node, using zero after
     * recording an error, so callers keep parsing.
     */
    public final ExpressionNode2 parseUnary() {
        if (((Token) this.tokenizer.peek(0)).isSymbol("-")) {
            this.tokenizer.next();
            // Unary minus becomes 0 - x in category 2. Marking it parenthesized stops makeBinary
            // from merging it, so 'a - -b' stays a - (0 - b) instead of becoming (a - 0) - b.
            OperatorNode newOp = new OperatorNode(2, new ConstantNode(0.0d), parseUnary());
            newOp.parenthesized = true;
            return newOp;
        } else if (((Token) this.tokenizer.peek(0)).isSymbol("!")) {
            this.tokenizer.next();
            // '!' is encoded the same way, as category 18 applied to 0 and the operand.
            OperatorNode newOp2 = new OperatorNode(18, new ConstantNode(0.0d), parseUnary());
            newOp2.parenthesized = true;
            return newOp2;
        } else {
            // A leading '+' is dropped only before '(' here or before a number further down;
            // before anything else it reaches the final error branch.
            if (((Token) this.tokenizer.peek(0)).isSymbol("+")) {
                if (((Token) this.tokenizer.peek(1)).isSymbol("(")) {
                    this.tokenizer.next();
                }
            }
            if (((Token) this.tokenizer.peek(0)).isSymbol("(")) {
                this.tokenizer.next();
                ExpressionNode2 result = parseLogical();
                // Marking the group parenthesized stops makeBinary and addToChain from regrouping
                // across the parentheses.
                if (result instanceof OperatorNode) {
                    ((OperatorNode) result).parenthesized = true;
                }
                // A missing ')' is recorded but nothing is consumed, so parsing goes on from the
                // current token.
                expect(")");
                return result;
            }
            if (((Token) this.tokenizer.peek(0)).isSymbol("|")) {
                this.tokenizer.next();
                // '|x|' becomes a call to the same implementation that is registered as 'abs'.
                FunctionNode func = new FunctionNode();
                ExpressionNode2 result2 = parseLogical();
                func.children.add(result2);
                func.function = BridgeUtils.typeMarkerEighteen;
                expect("|");
                return func;
            }
            // A kind 1 token followed by '(' is a function call; otherwise it names a variable.
            if (((Token) this.tokenizer.peek(0)).isKind(1)) {
                if (((Token) this.tokenizer.peek(1)).isSymbol("(")) {
                    FunctionNode func2 = new FunctionNode();
                    Token funcNameToken = (Token) this.tokenizer.next();
                    Scorable function = (Scorable) functions.get(funcNameToken.value);
                    // An unknown name is recorded, but its arguments are still parsed so the token
                    // stream stays in step, and zero is returned afterwards.
                    if (function == null) {
                        this.errors.add(ErrorMessage.withPosition(funcNameToken, "Unknown function: '" + funcNameToken.value + "'"));
                    }
                    func2.function = function;
                    // Consumes the '(' that the lookahead has already seen.
                    this.tokenizer.next();
                    ArrayList<ExpressionNode2> args = func2.children;
                    // Stops at ')' or at a type 9 token, so an unclosed call cannot loop forever.
                    // A comma is required between arguments but not before the first one.
                    while (!((Token) this.tokenizer.peek(0)).isSymbol(")") && ((Token) this.tokenizer.peek(0)).type != 9) {
                        if (!args.isEmpty()) {
                            expect(",");
                        }
                        args.add(parseLogical());
                    }
                    expect(")");
                    if (function == null) {
                        return ConstantNode.ZERO;
                    }
                    // getPriority serves as the expected argument count, and a negative value
                    // accepts any count. Example: a function reporting 2 that is called with one
                    // argument records 'Expected: 2, Found: 1' and yields zero.
                    if (args.size() != function.getPriority() && function.getPriority() >= 0) {
                        this.errors.add(ErrorMessage.withPosition(funcNameToken, String.format("Number of arguments for function '%s' do not match. Expected: %d, Found: %d", 
                            funcNameToken.value, 
                            Integer.valueOf(function.getPriority()),
                            Integer.valueOf(args.size()))));
                        return ConstantNode.ZERO;
                    }
                    return func2;
                }
                Token idToken = (Token) this.tokenizer.next();
                try {
                    // The resolver signals an unknown name with IllegalArgumentException, which
                    // becomes a recorded error and a zero constant.
                    return new VariableNode(this.variables.resolve(idToken.value));
                } catch (IllegalArgumentException e) {
                    this.errors.add(ErrorMessage.withPosition(idToken, "Unknown variable: '" + idToken.value + "'"));
                    return new ConstantNode(0.0d);
                }
            }
            if (((Token) this.tokenizer.peek(0)).isKind(3)) {
                // Kind 3 tokens bypass the resolver: a new Symbol is built over the resolver's
                // values and given the token's name.
                Token idToken2 = (Token) this.tokenizer.next();
                String idValue = idToken2.value;
                try {
                    Symbol localSymbol = new Symbol(null, this.variables.values);
                    localSymbol.setName(idValue);
                    return new VariableNode(localSymbol);
                } catch (IllegalArgumentException e2) {
                    this.errors.add(ErrorMessage.withPosition(idToken2, "Unknown variable: '" + idToken2.value + "'"));
                    return new ConstantNode(0.0d);
                }
            } else {
                // A '+' directly before a number is skipped as a unary plus.
                if (((Token) this.tokenizer.peek(0)).isSymbol("+")) {
                    if (((Token) this.tokenizer.peek(1)).isNumber()) {
                        this.tokenizer.next();
                    }
                }
                if (((Token) this.tokenizer.peek(0)).isNumber()) {
                    Token digitsToken = (Token) this.tokenizer.next();
                    double val = Double.parseDouble(digitsToken.value);
                    if (((Token) this.tokenizer.peek(0)).isKind(1)) {
                        // intern() makes the == comparisons with the suffix literals valid,
                        // because string literals are interned.
                        String quant = ((Token) this.tokenizer.peek(0)).value.intern();
                        // Suffixes scale the number: n by 1e-9, u by 1e-6, m by 1e-3, k or K by
                        // 1e3, M by 1e6 and G by 1e9. For example, 4.7 followed by k gives 4700.
                        if ("n" == quant) {
                            val /= 1.0E9d;
                            this.tokenizer.next();
                        } else if ("u" == quant) {
                            val /= 1000000.0d;
                            this.tokenizer.next();
                        } else if ("m" == quant) {
                            val /= 1000.0d;
                            this.tokenizer.next();
                        } else if ("K" == quant || "k" == quant) {
                            val *= 1000.0d;
                            this.tokenizer.next();
                        } else if ("M" == quant) {
                            val *= 1000000.0d;
                            this.tokenizer.next();
                        } else if ("G" == quant) {
                            val *= 1.0E9d;
                            this.tokenizer.next();
                        } else {
                            // Any other identifier after a number is consumed and reported, and
                            // the unscaled value is still returned.
                            Token quantToken = (Token) this.tokenizer.next();
                            this.errors.add(ErrorMessage.withPosition(quantToken, "Unexpected token: '" + quantToken.text + "'. Expected a valid quantifier."));
                        }
                    }
                    return new ConstantNode(val);
                }
                // The offending token is consumed so that each call makes progress even on bad
                // input.
                Token t = (Token) this.tokenizer.next();
                this.errors.add(ErrorMessage.withPosition(t, "BUnexpected token: '" + t.text + "'. Expected an expression."));
                return ConstantNode.ZERO;
            }
        }
    }

    /**
     * Consumes the token only if it matches kind 7 with the given text. On a mismatch it records
     * an error and leaves the token in place.
     */
    public final void expect(String symbol) {
        if (!((Token) this.tokenizer.peek(0)).matchesKind(7, symbol)) {
            this.errors.add(ErrorMessage.withPosition((Token) this.tokenizer.peek(0), "Unexpected token '" + ((Token) this.tokenizer.peek(0)).text + "'. Expected: '" + symbol + "'"));
        } else {
            this.tokenizer.next();
        }
    }

    /**
     * The lowest precedence level. '&&' (category 13) and '||' (category 14) recurse on the right
     * and pass through makeBinary for regrouping.
     */
    public final ExpressionNode2 parseLogical() {
        ExpressionNode2 left = parseComparison();
        if (((Token) this.tokenizer.peek(0)).isSymbol("&&")) {
            this.tokenizer.next();
            return makeBinary(13, left, parseLogical());
        }
        if (((Token) this.tokenizer.peek(0)).isSymbol("||")) {
            this.tokenizer.next();
            return makeBinary(14, left, parseLogical());
        }
        return left;
    }

    /**
     * Builds the OperatorNode directly instead of through makeBinary, so powers stay
     * right-associative: 2^3^2 is 2^(3^2) = 512. '**' is accepted as a synonym for '^'.
     */
    public final ExpressionNode2 parsePower() {
        ExpressionNode2 left = parseUnary();
        if (((Token) this.tokenizer.peek(0)).isSymbol("^") || ((Token) this.tokenizer.peek(0)).isSymbol("**")) {
            this.tokenizer.next();
            return new OperatorNode(6, left, parsePower());
        }
        return left;
    }

    /**
     * '*', '/' and '%' map to categories 3, 4 and 5. They bind tighter than sums because parseSum
     * calls this method for each operand.
     */
    public final ExpressionNode2 parseTerm() {
        ExpressionNode2 left = parsePower();
        if (((Token) this.tokenizer.peek(0)).isSymbol("*")) {
            this.tokenizer.next();
            return makeBinary(3, left, parseTerm());
        }
        if (((Token) this.tokenizer.peek(0)).isSymbol("/")) {
            this.tokenizer.next();
            return makeBinary(4, left, parseTerm());
        }
        if (((Token) this.tokenizer.peek(0)).isSymbol("%")) {
            this.tokenizer.next();
            return makeBinary(5, left, parseTerm());
        }
        return left;
    }

    /**
     * Comparisons share one level below sums: < is 7, <= 8, == 9, >= 10, > 11 and != 12. The '?',
     * '?*' and '*?' operators on the same level map to 15, 16 and 17.
     */
    public final ExpressionNode2 parseComparison() {
        ExpressionNode2 left = parseSum();
        if (((Token) this.tokenizer.peek(0)).isSymbol("<")) {
            this.tokenizer.next();
            return makeBinary(7, left, parseComparison());
        }
        if (((Token) this.tokenizer.peek(0)).isSymbol("<=")) {
            this.tokenizer.next();
            return makeBinary(8, left, parseComparison());
        }
        if (((Token) this.tokenizer.peek(0)).isSymbol("==")) {
            this.tokenizer.next();
            return makeBinary(9, left, parseComparison());
        }
        if (((Token) this.tokenizer.peek(0)).isSymbol(">=")) {
            this.tokenizer.next();
            return makeBinary(10, left, parseComparison());
        }
        if (((Token) this.tokenizer.peek(0)).isSymbol(">")) {
            this.tokenizer.next();
            return makeBinary(11, left, parseComparison());
        }
        if (((Token) this.tokenizer.peek(0)).isSymbol("!=")) {
            this.tokenizer.next();
            return makeBinary(12, left, parseComparison());
        }
        if (((Token) this.tokenizer.peek(0)).isSymbol("?")) {
            this.tokenizer.next();
            return makeBinary(15, left, parseComparison());
        } else if (((Token) this.tokenizer.peek(0)).isSymbol("*?")) {
            this.tokenizer.next();
            return makeBinary(17, left, parseComparison());
        } else if (!((Token) this.tokenizer.peek(0)).isSymbol("?*")) {
            return left;
        } else {
            this.tokenizer.next();
            return makeBinary(16, left, parseComparison());
        }
    }

    /**
     * '+' and '-' map to categories 1 and 2.
     */
    public final ExpressionNode2 parseSum() {
        ExpressionNode2 left = parseTerm();
        if (((Token) this.tokenizer.peek(0)).isSymbol("+")) {
            this.tokenizer.next();
            return makeBinary(1, left, parseSum());
        } else if (((Token) this.tokenizer.peek(0)).isSymbol("-")) {
            this.tokenizer.next();
            return makeBinary(2, left, parseSum());
        } else if (!((Token) this.tokenizer.peek(0)).isNumber() || !((Token) this.tokenizer.peek(0)).value.startsWith("-")) {
            return left;
        } else {
            return makeBinary(1, left, parseSum());
        }
    }

    // Throws the given exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Registers the built-in names. Lookups use the exact token text, so 'Sin' is unknown
        // unless it is added through addFunction.
        TreeMap tmap = new TreeMap();
        functions = tmap;
        addFunction("sin", BridgeUtils.typeMarkerEight);
        addFunction("cos", BridgeUtils.typeMarkerFourteen);
        addFunction("tan", BridgeUtils.typeMarkerSixteen);
        addFunction("sinh", BridgeUtils.typeMarkerThirteen);
        addFunction("cosh", BridgeUtils.typeMarkerFifteen);
        addFunction("tanh", BridgeUtils.typeMarkerSeventeen);
        addFunction("asin", BridgeUtils.typeMarkerNineteen);
        addFunction("acos", BridgeUtils.typeMarkerTwenty);
        addFunction("atan", BridgeUtils.typeMarkerZero);
        addFunction("atan2", BridgeUtils.flagMarkerZero);
        addFunction("deg", BridgeUtils.typeMarkerEleven);
        addFunction("rad", BridgeUtils.typeMarkerTwelve);
        // The same implementation backs both 'abs' and the '|x|' syntax in parseUnary.
        addFunction("abs", BridgeUtils.typeMarkerEighteen);
        addFunction("round", BridgeUtils.typeMarkerOne);
        addFunction("ceil", BridgeUtils.typeMarkerThree);
        addFunction("floor", BridgeUtils.typeMarkerTwo);
        addFunction("exp", BridgeUtils.typeMarkerFive);
        addFunction("ln", BridgeUtils.typeMarkerSix);
        addFunction("log", BridgeUtils.typeMarkerSeven);
        addFunction("sqrt", BridgeUtils.typeMarkerFour);
        addFunction("pow", BridgeUtils.flagMarkerOne);
        addFunction("min", BridgeUtils.flagMarkerTwo);
        addFunction("max", BridgeUtils.flagMarkerThree);
        addFunction("rnd", BridgeUtils.typeMarkerNine);
        addFunction("sign", BridgeUtils.typeMarkerTen);
        addFunction("if", BridgeUtils.emptyMarker);
    }
}
