/*
 * Collects static helpers that a LuaJava scripting bridge and the surrounding Android app call
 * into. The Lua part covers reflection-based setters, public-field writes and listener proxies
 * that read values off a LuaState. The rest are utilities for URLs, zip archives, WebViews, UTF-8
 * decoding, a small arithmetic evaluator and a binary color-resource table writer. setLuaField
 * routes a Lua assignment to setLuaListener or invokeLuaSetter; these lock on the LuaState and
 * convert stack values through getLuaArgument. The coroutine helpers pair updateThreadContext with
 * restoreThreadContext around a resume, using NO_THREAD_ELEMENTS as the no-change marker. Mutable
 * shared state lives in companion fields such as matrixSupported and colorTypeId.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Matrix
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.valteza.app.Aid_jsCode
import com.valteza.app.AssetFiles
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.net.URI
import java.nio.charset.Charset
import java.util.Collections
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.keplerproject.luajava.LuaException
import org.keplerproject.luajava.LuaObject
import org.keplerproject.luajava.LuaState
import top.lsjt.xy.R

/**
 * GrowableList is the shorter name that createDefaultBuffer and completeOrEmpty use for
 * ObjectArrayList.
 */
private typealias GrowableList = ObjectArrayList

abstract class BridgeUtils : TranslationProvider {
    override fun getTranslationOffset(viewGroup: ViewGroup?, view: View?): Float {
        // Reports the view's horizontal translation and ignores viewGroup; a null view throws
        // through the !! instead of returning a default.
        return view!!.translationX
    }

    companion object {
        @JvmField
        var currentTriple: ValueTriple? = null

        @JvmField
        var cachedMethod: Method? = null

        @JvmField
        var cachedMethodFetched: Boolean = false

        /**
         * Starts true and is only ever cleared, by setImageMatrixCompat after the first
         * NoSuchMethodError below Android Q. Once false, non-null matrices are no longer applied
         * on those devices for the rest of the process.
         */
        @JvmField
        var matrixSupported: Boolean = true

        /**
         * Each harmonizeColorResources call overwrites this from the last color header it reads
         * and writes it into every type-spec and type chunk it emits. The last call's value stays
         * here afterwards.
         */
        @JvmField
        var colorTypeId: Byte = 0

        @JvmField
        val NO_DECISION = NamedSymbol("NO_DECISION", 1)

        /**
         * Shared package object for id 1 in harmonizeColorResources; the app's own package, id
         * 0x7f, is built per call from the context's package name.
         */
        @JvmField
        val androidPackage = ResourcePackage(1, "android")

        /**
         * harmonizeColorResources sorts each package's header list with this before building a
         * ResourceGroup, so the emitted entries follow its order.
         */
        @JvmField
        val entryComparator = ResourceEntryComparator(2)

        @JvmField
        val UNDEFINED = NamedSymbol("UNDEFINED", 1)

        @JvmField
        val REUSABLE_CLAIMED = NamedSymbol("REUSABLE_CLAIMED", 1)

        @JvmField
        val keyCase12 = ContextKey(12)

        @JvmField
        val keyCase14 = ContextKey(14)

        @JvmField
        val keyCase16 = ContextKey(16)

        @JvmField
        val keyCase18 = ContextKey(18)

        @JvmField
        val lambdaCase8 = IndexedLambda(8)

        @JvmField
        val lambdaCase13 = IndexedLambda(13)

        @JvmField
        val lambdaCase14 = IndexedLambda(14)

        @JvmField
        val lambdaCase15 = IndexedLambda(15)

        @JvmField
        val lambdaCase16 = IndexedLambda(16)

        @JvmField
        val lambdaCase17 = IndexedLambda(17)

        @JvmField
        val lambdaCase18 = IndexedLambda(18)

        @JvmField
        val lambdaCase19 = IndexedLambda(19)

        @JvmField
        val lambdaCase20 = IndexedLambda(20)

        @JvmField
        val lambdaCase0 = IndexedLambda(0)

        @JvmField
        val actionCase0 = IndexedAction(0)

        @JvmField
        val lambdaCase1 = IndexedLambda(1)

        @JvmField
        val lambdaCase2 = IndexedLambda(2)

        @JvmField
        val lambdaCase3 = IndexedLambda(3)

        @JvmField
        val actionCase1 = IndexedAction(1)

        @JvmField
        val lambdaCase4 = IndexedLambda(4)

        @JvmField
        val lambdaCase5 = IndexedLambda(5)

        @JvmField
        val lambdaCase6 = IndexedLambda(6)

        @JvmField
        val lambdaCase7 = IndexedLambda(7)

        @JvmField
        val actionCase2 = IndexedAction(2)

        @JvmField
        val actionCase3 = IndexedAction(3)

        @JvmField
        val lambdaCase9 = IndexedLambda(9)

        @JvmField
        val lambdaCase10 = IndexedLambda(10)

        @JvmField
        val lambdaCase11 = IndexedLambda(11)

        @JvmField
        val lambdaCase12 = IndexedLambda(12)

        @JvmField
        val defaultLambda = DefaultLambda()

        @JvmField
        val emptyTriple = ValueTriple(null, null, null)

        @JvmField
        val lock = Any()

        /**
         * Identity sentinel returned by updateThreadContext when the context has no thread
         * elements; restoreThreadContext compares against it with !== and then does nothing.
         */
        @JvmField
        val NO_THREAD_ELEMENTS = NamedSymbol("NO_THREAD_ELEMENTS", 1)

        // The functions ExpressionParser registers by name; see MathFunction for each index.
        @JvmField val typeMarkerZero: Scorable = MathFunction(1, 0)
        @JvmField val typeMarkerOne: Scorable = MathFunction(1, 1)
        @JvmField val typeMarkerTwo: Scorable = MathFunction(1, 2)
        @JvmField val typeMarkerThree: Scorable = MathFunction(1, 3)
        @JvmField val typeMarkerFour: Scorable = MathFunction(1, 4)
        @JvmField val typeMarkerFive: Scorable = MathFunction(1, 5)
        @JvmField val typeMarkerSix: Scorable = MathFunction(1, 6)
        @JvmField val typeMarkerSeven: Scorable = MathFunction(1, 7)
        @JvmField val typeMarkerEight: Scorable = MathFunction(1, 8)
        @JvmField val typeMarkerNine: Scorable = MathFunction(1, 9)
        @JvmField val typeMarkerTen: Scorable = MathFunction(1, 10)
        @JvmField val typeMarkerEleven: Scorable = MathFunction(1, 11)
        @JvmField val typeMarkerTwelve: Scorable = MathFunction(1, 12)
        @JvmField val typeMarkerThirteen: Scorable = MathFunction(1, 13)
        @JvmField val typeMarkerFourteen: Scorable = MathFunction(1, 14)
        @JvmField val typeMarkerFifteen: Scorable = MathFunction(1, 15)
        @JvmField val typeMarkerSixteen: Scorable = MathFunction(1, 16)
        @JvmField val typeMarkerSeventeen: Scorable = MathFunction(1, 17)
        @JvmField val typeMarkerEighteen: Scorable = MathFunction(1, 18)
        @JvmField val typeMarkerNineteen: Scorable = MathFunction(1, 19)
        @JvmField val typeMarkerTwenty: Scorable = MathFunction(1, 20)
        /**
         * The first MathFunction argument groups these markers: 1 for the twenty-one typeMarker
         * values, 2 for the four flagMarker values and 3 for emptyMarker. The second argument
         * numbers them within the group from 0.
         */
        @JvmField val flagMarkerZero: Scorable = MathFunction(2, 0)
        @JvmField val flagMarkerOne: Scorable = MathFunction(2, 1)
        @JvmField val flagMarkerTwo: Scorable = MathFunction(2, 2)
        @JvmField val flagMarkerThree: Scorable = MathFunction(2, 3)
        @JvmField val emptyMarker: Scorable = MathFunction(3, 0)

        /**
         * Invoke Lua setter.
         * @param state LuaState for the function.
         * @param obj Target object, or a Class for static members.
         * @param method Method missing event called.
         * @param methods Methods list.
         * @param isStatic If the method called is static.
         * @return 1 if a setter was invoked, 0 otherwise.
         */
        @JvmStatic
        @Throws(LuaException::class)
        fun invokeLuaSetter(
            state: LuaState,
            obj: Any?,
            method: String,
            methods: Array<Method>,
            isStatic: Boolean
        ): Int {
            // Holds the LuaState's monitor while reading stack index -1 and invoking the setter.
            // setLuaField and setLuaListener lock the same object, and because Java monitors are
            // reentrant, the nested lock taken when setLuaField calls here does not block.
            synchronized(state) {
                // Only the first character is upper-cased, so "visible" looks for "setVisible" and
                // "textSize" looks for "setTextSize".
                val methodName = "set" + method.replaceFirstChar { it.uppercaseChar() }
                val errorMessage = StringBuilder()
                var method2: Method
                for (count in methods.indices) {
                    method2 = methods[count]
                    // With isStatic only static methods qualify; for an instance target, static
                    // and instance methods of that name both qualify.
                    if (method2.name == methodName && (!isStatic || Modifier.isStatic(method2.modifiers))) {
                        val parameters: Array<Class<*>> = method2.parameterTypes
                        // Overloads that take anything other than exactly one parameter are passed
                        // over silently and never count towards the error message.
                        if (parameters.size == 1) {
                            val parameter: Any?
                            try {
                                // A conversion failure records the rejected parameter type and
                                // moves on to the next overload. The first one-argument setter, in
                                // the order of the methods array, whose type accepts the Lua value
                                // is the one invoked.
                                parameter = getLuaArgument(state, parameters[0], -1)
                            } catch (e: LuaException) {
                                errorMessage.append(parameters[0]).append("\n")
                                continue
                            }
                            try {
                                // Any exception from the reflective call, including one thrown by
                                // the setter itself, is rethrown wrapped in a LuaException and
                                // stops the search.
                                method2.invoke(obj, parameter)
                                return 1
                            } catch (e: Exception) {
                                throw LuaException(e)
                            }
                        }
                    }
                }
                // This throws only when at least one one-argument setter existed but rejected the
                // value. The message lists every rejected parameter type and ends with the Lua
                // type name of the value at the stack top.
                if (errorMessage.isNotEmpty()) {
                    throw LuaException(
                        "Invalid setter $method. Invalid Parameters.\n" + errorMessage.toString() + state.typeName(
                            -1
                        )
                    )
                }
                // No setter of that name exists at all, so the caller sees 0 rather than an error.
                return 0
            }
        }

        @JvmStatic
        @Throws(LuaException::class)
        fun setLuaField(state: LuaState, obj: Any?, str: String): Int {
            // Same lock as the other Lua entry points, so a field write cannot interleave with
            // another thread's use of this LuaState.
            synchronized(state) {
                // Map targets skip reflection entirely and store the value under the given key.
                // Every other target, including a null obj, goes through the reflective branch,
                // where obj!! throws for null.
                if (obj !is Map<*, *>) {
                    val isStatic: Boolean
                    // Passing a Class object addresses that class's static members; any other
                    // object addresses its runtime class, and isStatic records which case applies
                    // for the setter search.
                    val cls: Class<*> = if (obj is Class<*>) {
                        isStatic = true
                        obj
                    } else {
                        isStatic = false
                        obj!!.javaClass
                    }
                    val methods = cls.methods
                    // A name longer than two characters starting with "on", with a function (Lua
                    // type 6) on the stack top, becomes a listener. For example "onClick" maps to
                    // setOnClickListener. A bare "on", or an "onX" name with a non-function value,
                    // falls through to an ordinary setter.
                    return if (str.length > 2 && str.substring(0, 2) == "on" && state.type(-1) == 6) {
                        setLuaListener(state, obj, str, methods, isStatic)
                    } else {
                        invokeLuaSetter(state, obj, str, methods, isStatic)
                    }
                }
                // The map branch reads the value from stack index 3, not -1 as the setter path
                // does. It replaces any existing entry under the key and always reports 1.
                @Suppress("UNCHECKED_CAST")
                (obj as MutableMap<String, Any?>).put(str, state.toJavaObject(3))
            }
            return 1
        }

        @JvmStatic
        fun overrideActivityTransition(mActivity: Activity, toActivity: Int) {
            // Maps codes 0 to 12 to an enter and exit animation pair for the next activity
            // transition; any other code leaves the pending transition unchanged.
            when (toActivity) {
                0 -> mActivity.overridePendingTransition(R.anim.fade, R.anim.hold)
                1 -> mActivity.overridePendingTransition(R.anim.my_scale_action, R.anim.my_alpha_action)
                2 -> mActivity.overridePendingTransition(R.anim.scale_rotate, R.anim.my_alpha_action)
                3 -> mActivity.overridePendingTransition(
                    R.anim.scale_translate_rotate, R.anim.my_alpha_action
                )
                4 -> mActivity.overridePendingTransition(R.anim.scale_translate, R.anim.my_alpha_action)
                5 -> mActivity.overridePendingTransition(R.anim.hyperspace_in, R.anim.hyperspace_out)
                6 -> mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                7 -> mActivity.overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out)
                8 -> mActivity.overridePendingTransition(R.anim.slide_left, R.anim.slide_right)
                9 -> mActivity.overridePendingTransition(R.anim.wave_scale, R.anim.my_alpha_action)
                10 -> mActivity.overridePendingTransition(R.anim.zoom_enter, R.anim.zoom_exit)
                11 -> mActivity.overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out)
                12 -> mActivity.overridePendingTransition(R.anim.push_left_in2, R.anim.push_left_out2)
            }
        }

        @JvmStatic
        fun <T> immutableSingletonList(singletonElement: T): List<T> {
            // The returned list has a fixed single element, so add and remove on it throw
            // UnsupportedOperationException.
            return Collections.singletonList(singletonElement)
        }

        @JvmStatic
        fun resolveUrl(base: URI, link: String): String? {
            // The link is resolved against base for http and https only. Failures go through
            // Preconditions and then return null, and the result is rebuilt from parsed parts
            // instead of being copied from the input.
            val scheme = base.scheme
            val pathSegments = ArrayList<String>()
            // The default path is a single empty segment, which prints as "/" when the link
            // carries its own authority but no path.
            pathSegments.add("")

            // Skip leading whitespace.
            var pos = 0
            val limit = link.length
            // Tab, line feed, form feed, carriage return and space are stripped from both ends
            // before any parsing; the trailing loop never moves past pos.
            while (pos < limit) {
                val c = link[pos]
                if (c != '\t' && c != '\n' && c != '\u000C' && c != '\r' && c != ' ') break
                pos++
            }

            // Trim trailing whitespace.
            var effectiveLimit = limit
            while (effectiveLimit > pos) {
                val c = link[effectiveLimit - 1]
                if (c != '\t' && c != '\n' && c != '\u000C' && c != '\r' && c != ' ') break
                effectiveLimit--
            }

            // Read scheme.
            var schemeDelimiterOffset = -1
            if (effectiveLimit - pos >= 2) {
                val c0 = link[pos]
                if (c0 in 'a'..'z' || c0 in 'A'..'Z') {
                    var i = pos + 1
                    while (i < effectiveLimit) {
                        val c = link[i]
                        if (c in 'a'..'z' || c in 'A'..'Z' || c in '0'..'9' || c == '+' || c == '-' || c == '.') {
                            i++
                            continue
                        }
                        if (c == ':') {
                            schemeDelimiterOffset = i
                        }
                        break
                    }
                }
            }
            val resolvedScheme: String
            if (schemeDelimiterOffset != -1) {
                if (link.regionMatches(pos, "https:", 0, 6, ignoreCase = true)) {
                    pos += 6
                    resolvedScheme = "https"
                } else if (link.regionMatches(pos, "http:", 0, 5, ignoreCase = true)) {
                    pos += 5
                    resolvedScheme = "http"
                } else {
                    Preconditions.failExpected(
                        link.substring(0, schemeDelimiterOffset),
                        "'",
                        "Expected URL scheme 'http' or 'https' but was '"
                    )
                    return null
                }
            } else {
                // A link without a scheme inherits the base's scheme; a base without a scheme
                // cannot supply one, so resolution fails.
                if (scheme == null) {
                    Preconditions.failWith(
                        "Expected URL scheme 'http' or 'https' but no colon was found"
                    )
                    return null
                }
                resolvedScheme = scheme
            }

            // Read slashes.
            var slashCount = 0
            // Forward and back slashes count the same, so "\\\\host" is treated like "//host".
            for (i in pos until effectiveLimit) {
                val c = link[i]
                if (c != '\\' && c != '/') break
                slashCount++
            }

            val host: String?
            var port: Int
            // The link carries its own authority when it has two or more leading slashes or when
            // its scheme differs from the base's. For example, "https:host/p" against an http base
            // reads "host" as the host even without slashes.
            if (slashCount >= 2 || scheme!! != resolvedScheme) {
                // Read the authority; user info ends at the last '@'.
                var hostStart = pos + slashCount
                // Each pass jumps to the next '@', '/', '\\', '?' or '#'. An '@' moves hostStart
                // just past it, so in "u@v@host/x" the host starts after the last '@'. Any other
                // stop character, or the end, leaves pos at the end of the authority.
                while (true) {
                    pos = indexOfAnyChar(hostStart, effectiveLimit, link, "@/\\?#")
                    val c = if (pos != effectiveLimit) link[pos].code else -1
                    if (c == -1 || c == '#'.code || c == '/'.code || c == '\\'.code || c == '?'.code) {
                        break
                    }
                    if (c != '@'.code) {
                        continue
                    }
                    pos++
                    hostStart = pos
                }

                // Find the port colon, skipping bracketed IPv6 hosts.
                var portColonOffset = hostStart
                // Looks for the port colon between hostStart and pos. On '[' it runs to the
                // matching ']' first, so the colons inside "[::1]:8080" are not mistaken for the
                // port separator. Without a colon, portColonOffset ends at pos.
                while (true) {
                    if (portColonOffset >= pos) {
                        portColonOffset = pos
                        break
                    }
                    val c = link[portColonOffset]
                    if (c == ':') {
                        break
                    }
                    if (c == '[') {
                        while (++portColonOffset < pos && link[portColonOffset] != ']') {
                        }
                    }
                    portColonOffset++
                }
                val portStart = portColonOffset + 1
                // A port is parsed only when at least one character follows the colon, so "host:"
                // falls to the default port. "host:8080" gives 8080, while "host:0", "host:70000"
                // and "host:x" all throw IllegalArgumentException instead of returning null.
                if (portStart < pos) {
                    host = link.substring(hostStart, portColonOffset)
                    try {
                        port = Integer.parseInt(link.substring(portStart, pos))
                        if (port <= 0 || port > 65535) {
                            port = -1
                        }
                    } catch (e: NumberFormatException) {
                        port = -1
                    }
                    if (port == -1) {
                        throw IllegalArgumentException("Invalid URL port: \"" + link.substring(portStart, pos) + "\"")
                    }
                } else {
                    // There is no explicit port so use the default port for
                    // this scheme.
                    host = link.substring(hostStart, portColonOffset)
                    // Defaults are 80 for http and 443 for https; those are the same values the
                    // rebuild step below omits from the output.
                    port = if (resolvedScheme == "http") 80 else if (resolvedScheme == "https") 443 else -1
                }
            } else {
                // This is a relative link. Copy over the authority and the path of the base.
                host = base.host
                // A base URI with no explicit port reports -1 here, which is then replaced with
                // the scheme default.
                port = base.port
                if (port == -1) {
                    // There is no explicit port so use the default port for
                    // this scheme.
                    if (resolvedScheme == "http") {
                        port = 80
                    } else if (resolvedScheme == "https") {
                        port = 443
                    } else {
                        port = -1
                    }
                }
                pathSegments.clear()
                val baseUri = base.toString()
                var segmentStart = baseUri.indexOf('/', scheme!!.length + 3)
                if (segmentStart == -1) segmentStart = baseUri.length
                val basePathEnd = indexOfAnyChar(segmentStart, baseUri.length, baseUri, "?#")
                val basePath = ArrayList<String>()
                while (segmentStart < basePathEnd) {
                    segmentStart++
                    var segmentEnd = segmentStart
                    while (true) {
                        if (segmentEnd >= basePathEnd) {
                            segmentEnd = basePathEnd
                            break
                        }
                        if (baseUri[segmentEnd] == '/') {
                            break
                        }
                        segmentEnd++
                    }
                    basePath.add(baseUri.substring(segmentStart, segmentEnd))
                    segmentStart = segmentEnd
                }
                pathSegments.addAll(basePath)
                if (pathSegments.isEmpty()) pathSegments.add("")
            }

            // Read the path segments.
            val pathEnd = indexOfAnyChar(pos, effectiveLimit, link, "?#")
            // A relative path blanks the last base segment so that the first new segment replaces
            // it: base /a/b with link "c" becomes /a/c. A leading slash resets the path to the
            // root and steps over the slash.
            if (pos != pathEnd) {
                val c = link[pos]
                if (c != '/' && c != '\\') {
                    // Relative path: replace the last segment of the base.
                    pathSegments[pathSegments.size - 1] = ""
                } else {
                    pathSegments.clear()
                    pathSegments.add("")
                    pos++
                }

                while (pos < pathEnd) {
                    var segmentEnd = indexOfAnyChar(pos, pathEnd, link, "/\\")
                    val sawSlash = segmentEnd < pathEnd
                    val segment = link.substring(pos, segmentEnd)
                    // "." and "%2e", case-insensitively, are dropped without changing the path.
                    // The four spellings of ".." remove the last segment, and any other text is a
                    // normal segment.
                    if (segment != "." && !segment.equals("%2e", ignoreCase = true)) {
                        if (segment != ".." &&
                            !segment.equals("%2e.", ignoreCase = true) &&
                            !segment.equals(".%2e", ignoreCase = true) &&
                            !segment.equals("%2e%2e", ignoreCase = true)
                        ) {
                            // We've got ourselves a normal segment.
                            if ((StringHelpers.elementFromEnd(pathSegments, 1) as String).isEmpty()) {
                                // Trailing slash: have to replace the empty path segment.
                                pathSegments[pathSegments.size - 1] = segment
                            } else {
                                pathSegments.add(segment)
                            }
                            // A segment followed by a slash leaves an empty trailing segment,
                            // which preserves the trailing slash and is the one the next normal
                            // segment replaces.
                            if (sawSlash) {
                                pathSegments.add("")
                            }
                        } else if (pathSegments.removeAt(pathSegments.size - 1).isEmpty() && pathSegments.isNotEmpty()) {
                            pathSegments[pathSegments.size - 1] = ""
                        } else {
                            pathSegments.add("")
                        }
                    }
                    // Steps over the slash so that the next segment starts on its first character.
                    if (sawSlash) {
                        segmentEnd++
                    }
                    pos = segmentEnd
                }
            }

            // Read the query as alternating names and values; a missing value is null.
            val query: ArrayList<String?>?
            if (pathEnd < effectiveLimit && link[pathEnd] == '?') {
                // The query ends at the first '#'. Shrinking effectiveLimit here also means the
                // fragment never reaches the result.
                for (i in pathEnd until effectiveLimit) {
                    if (link[i] == '#') {
                        effectiveLimit = i
                        break
                    }
                }
                // Pairs are stored flat as name, value, name, value; a missing '=' stores null as
                // the value. "a=1&b" gives a, 1, b, null. The <= bound makes "?" give "", null and
                // a trailing "&" add a final "", null.
                val queryString = link.substring(pathEnd + 1, effectiveLimit)
                query = ArrayList()
                var i = 0
                while (i <= queryString.length) {
                    var ampersandOffset = queryString.indexOf('&', i)
                    if (ampersandOffset == -1) {
                        ampersandOffset = queryString.length
                    }
                    val equalsOffset = queryString.indexOf('=', i)
                    // An '=' found after the next '&' belongs to a later pair, so this pair is
                    // treated as having no value.
                    if (equalsOffset != -1 && equalsOffset <= ampersandOffset) {
                        query.add(queryString.substring(i, equalsOffset))
                        query.add(queryString.substring(equalsOffset + 1, ampersandOffset))
                    } else {
                        query.add(queryString.substring(i, ampersandOffset))
                        query.add(null)
                    }
                    i = ampersandOffset + 1
                }
            } else {
                query = null
            }

            // Reconstruct the result. The result won't be identical to the input if
            // the input was abnormal.
            val result = StringBuffer()
            result.append(resolvedScheme)
            result.append("://")
            result.append(host)
            if ((port != 80 || resolvedScheme != "http") && (port != 443 || resolvedScheme != "https")) {
                result.append(':')
                result.append(port)
            }
            var segIndex = 0
            val segSize = pathSegments.size
            while (segIndex < segSize) {
                val pathSegment = pathSegments[segIndex]
                segIndex++
                result.append('/')
                result.append(pathSegment)
            }

            if (query != null) {
                // componentState 0 writes the first name after '?', state 1 writes "=value" only
                // for a non-null value, and state 2 writes the next name after '&'. This
                // reproduces "a=1&b" from a, 1, b, null.
                var componentState = 0
                for (queryComponent in query) {
                    if (componentState == 0) {
                        result.append('?')
                        result.append(queryComponent)
                        componentState = 1
                        continue
                    }
                    if (componentState == 1) {
                        if (queryComponent != null) {
                            result.append('=')
                            result.append(queryComponent)
                        }
                        componentState = 2
                        continue
                    }
                    if (componentState == 2) {
                        result.append('&')
                        result.append(queryComponent)
                        componentState = 1
                    }
                }
            }

            return result.toString()
        }

        @JvmStatic
        fun throwReifiedOnly() {
            // Always throws; reaching it at runtime means a function meant only for compile-time
            // inlining was called directly.
            throw UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.")
        }

        @JvmStatic
        fun restoreThreadContext(context: TaskContext, oldState: Any?) {
            // NO_THREAD_ELEMENTS means updateThreadContext installed nothing, so no restore is
            // attempted.
            if (oldState !== NO_THREAD_ELEMENTS) {
                if (oldState !is ThreadState) {
                    if (context.fold(null, ContextFolds.findFold) == null) {
                        throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
                    }
                    throw ClassCastException()
                }
                val elements = oldState.elements
                val last = elements.size - 1
                if (last >= 0) {
                    val element = elements[last]
                    throw NullPointerException()
                }
            }
        }

        @JvmStatic
        fun resumeContinuation(task: Resumable, result: Any?) {
            // Only a DispatchedTask goes through its dispatcher and the event loop; any other
            // Resumable is resumed directly at the end.
            if (task is DispatchedTask) {
                val dispatcher = task.dispatcher
                val continuation = task.continuation
                val exception = ResultHelpers.exceptionOrNull(result)
                // A failed result is carried as a FailedState wrapping its exception; a successful
                // result is stored unchanged.
                val pendingState: Any? = if (exception == null) result else FailedState(exception, false)
                // When the dispatcher wants to run the continuation elsewhere, the task records
                // the state with resumeMode 1 and is itself handed to the dispatcher. The
                // continuation is then resumed later, when the task runs, not during this call.
                if (dispatcher.isDispatchNeeded(continuation.context)) {
                    task.pendingState = pendingState
                    task.resumeMode = 1
                    dispatcher.dispatch(continuation.context, task)
                    return
                }
                val eventLoop = EventLoops.current()
                if (eventLoop.useCount >= 4294967296L) {
                    // An unconfined loop is already running: queue the task.
                    task.pendingState = pendingState
                    task.resumeMode = 1
                    eventLoop.enqueue(task)
                } else {
                    // Raises the loop's use count for the duration of the inline resume. Every
                    // exit lowers it again, including the rethrow when handleFatal itself fails.
                    eventLoop.incrementUseCount(true)
                    try {
                        // A job that is no longer active is not resumed with the value. The task's
                        // cancellation is completed with the pending state and the continuation
                        // receives a failure carrying the job's cancellation exception.
                        val job = continuation.context.get(ContextKey.job) as TaskJob?
                        if (job != null && !job.isActive()) {
                            val cause = (job as TaskJobImpl).cancellationException()
                            task.cancelCompleted(pendingState, cause)
                            task.resume(ResultFailure(cause))
                        } else {
                            val countOrElement = task.countOrElement
                            val context = continuation.context
                            // Thread-context elements are installed around the resume and restored
                            // in finally. They are left in place only when an undispatched
                            // completion exists and its clearThreadContext returns false.
                            val oldValue = updateThreadContext(context, countOrElement)
                            val completion: UndispatchedCompletion? = if (oldValue !== NO_THREAD_ELEMENTS) {
                                CoroutineSupport.undispatchedCompletion(continuation, context, oldValue)
                            } else {
                                null
                            }
                            try {
                                continuation.resume(result)
                            } finally {
                                if (completion == null || completion.clearThreadContext()) {
                                    restoreThreadContext(context, oldValue)
                                }
                            }
                        }
                        // Runs tasks queued on this loop during the resume before returning, so
                        // they complete on this thread inside the same use-count window.
                        while (eventLoop.processNextUnconfined()) {
                        }
                    } catch (throwable: Throwable) {
                        // A throwable from the resume or from draining is passed to handleFatal
                        // instead of propagating. Only a second failure inside handleFatal
                        // escapes, after the count has been lowered.
                        try {
                            task.handleFatal(throwable, null)
                        } catch (fatal: Throwable) {
                            eventLoop.decrementUseCount()
                            throw fatal
                        }
                    }
                    eventLoop.decrementUseCount()
                }
                return
            }
            task.resume(result)
        }

        @JvmStatic
        fun resumeContinuationNow(task: Resumable, result: Any?) {
            resumeContinuation(task, result)
        }

        @JvmStatic
        fun roundHalfAway(x: Float): Int {
            // Adds or subtracts one half before truncating toward zero, so 1.5 gives 2, -1.5 gives
            // -2 and 2.4 gives 2. Floats beyond the Int range saturate under Kotlin's conversion,
            // and NaN gives 0.
            return (x + if (x < 0.0f) -0.5f else 0.5f).toInt()
        }

        @JvmStatic
        fun trimStackTraceAbove(throwable: RuntimeException, className: String) {
            val stackTrace = throwable.stackTrace
            var limit = -1
            // The loop does not stop at the first match, so limit ends at the last frame from
            // className.
            for (i in stackTrace.indices) {
                if (className == stackTrace[i].className) {
                    limit = i
                }
            }
            // Keeps only the frames below that last match. Frames [X, Y, X, Z] with className X
            // become [Z]; if no frame matches, limit stays -1 and the whole trace is kept.
            throwable.stackTrace = stackTrace.copyOfRange(limit + 1, stackTrace.size)
        }

        /**
         * Set Lua public field.
         * @param state LuaState for the function.
         * @param obj Target object, or a Class for static fields.
         * @param str Field.
         * @return 1 if the field was set, 0 otherwise.
         */
        @JvmStatic
        @Throws(LuaException::class)
        fun setLuaPublicField(state: LuaState, obj: Any?, str: String): Int {
            // Locks the same LuaState monitor as the setter and listener paths.
            synchronized(state) {
                // A null target writes nothing and reports 0.
                if (obj != null) {
                    val field: Field?
                    val isStatic: Boolean
                    val clazz: Class<*> = if (obj is Class<*>) {
                        isStatic = true
                        obj
                    } else {
                        isStatic = false
                        obj.javaClass
                    }
                    // getField finds only public fields, including inherited ones. An unknown name
                    // reports 0 so the caller can try another route instead of failing.
                    field = try {
                        clazz.getField(str)
                    } catch (e: NoSuchFieldException) {
                        return 0
                    }
                    if (field == null) {
                        return 0
                    }
                    // Through a Class object only static fields are writable; an instance field
                    // found that way is refused with 0.
                    if (isStatic && !Modifier.isStatic(field.modifiers)) {
                        return 0
                    }
                    val fieldType = field.type
                    try {
                        if (!Modifier.isPublic(field.modifiers)) {
                            field.isAccessible = true
                        }
                        // The new value comes from stack index 3, the same slot luaTypeName
                        // inspects when building the error message below.
                        val parameter = getLuaArgument(state, fieldType, 3)
                        // For a static field the target passed is the Class object, which
                        // reflective set ignores for statics.
                        field[obj] = parameter
                        return 1
                    } catch (e: LuaException) {
                        // A conversion failure becomes a message such as "bad argument to 'x' (int
                        // expected, got string value)". Other failures, such as set rejecting the
                        // value or the field, are wrapped unchanged.
                        throw LuaException(
                            "bad argument to '" + str
                                    + "' (" + fieldType.name
                                    + " expected, got " + luaTypeName(state) + " value)"
                        )
                    } catch (e: Exception) {
                        throw LuaException(e)
                    }
                }
            }
            return 0
        }

        /**
         * 把脚本放进一个 HTML 页面加载，脚本前先引入 import.mjs
         * @param context 上下文
         * @param webView WebView
         * @param script JavaScript
         */
        @JvmStatic
        fun loadHtmlWithScript(context: Context, webView: WebView, script: String) {
            webView.settings.defaultTextEncodingName = "utf-8"
            // The page holds a single inline script: the asset import.mjs, a newline, then the
            // given script with "&lt;" and "&gt;" turned back into '<' and '>'. Both run in the
            // same script element, so the asset's definitions are in place before the caller's
            // code. The null base URL gives the page no origin to resolve against.
            webView.loadDataWithBaseURL(
                null, StringBuffer()
                    .append("<html><head><script type='text/javascript'>")
                    .append(AssetFiles.readText(context, "import.mjs".lowercase()))
                    .append('\n')
                    .append(script.replace("&lt;", "<").replace("&gt;", ">")).append("</script></head></html>").toString(),
                "text/html", "utf-8", null
            )
        }

        @JvmStatic
        fun loadHtmlData(webView: WebView, html: String) {
            webView.settings.defaultTextEncodingName = "utf-8"
            // Loads the markup as UTF-8 with no base URL and no history URL.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
        }

        @JvmStatic
        fun shortToBytes(value: Short): ByteArray {
            // Little-endian order, low byte first: 0x1234 becomes 0x34, 0x12.
            return byteArrayOf(
                (value.toInt() and 0xFF).toByte(),
                (value.toInt() shr 8 and 0xFF).toByte()
            )
        }

        /**
         * Get the type name of the value at Lua stack index 3 without changing it.
         * @param state LuaState
         * @return type name.
         */
        @JvmStatic
        fun luaTypeName(state: LuaState): String {
            // A Java object wrapped in userdata reports its class name rather than "userdata".
            // Only stack index 3 is inspected, matching setLuaPublicField.
            if (state.isObject(3)) {
                return state.getObjectFromUserdata(3).javaClass.name
            }
            // Types 2 and 7 both report "userdata", and codes outside this table fall to the
            // default text.
            return when (state.type(3)) {
                1 -> "boolean"
                2, 7 -> "userdata"
                3 -> "number"
                4 -> "string"
                5 -> "table"
                6 -> "function"
                8 -> "thread"
                else -> "unkown"
            }
        }

        /**
         * 解压文件
         * @param zipFile ZipInputStream
         * @param entry ZipEntry
         * @param filename 文件名
         * @param override true则解压并覆盖
         */
        @JvmStatic
        fun extractZipEntry(
            zipFile: ZipInputStream,
            entry: ZipEntry,
            filename: String,
            override: Boolean
        ) {
            // The check is on the entry's own name. Any '/' or '\\' separated segment equal to
            // ".." skips the entry without writing anything.
            if (hasParentSegment(entry.name)) return
            //创建输出目录
            File(File(filename).parent).mkdirs()
            //已存在文件
            val file = File(filename)
            // An existing file is left untouched when override is false, and the entry's data
            // stays unread. With override it is deleted and recreated empty before the copy.
            if (file.exists()) {
                if (!override) return
                file.delete()
                try {
                    file.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            var out: FileOutputStream? = null
            try {
                // A directory entry creates no file here, only the parent directories made above.
                if (!entry.isDirectory) {
                    out = FileOutputStream(file)
                    //读取Zip数据并写入文件
                    val buffer = ByteArray(4096)
                    var readLength = 0
                    // ZipInputStream.read returns -1 at the end of the current entry, so only this
                    // entry's bytes are copied. I/O errors are printed rather than thrown, and the
                    // stream is closed in finally.
                    while (zipFile.read(buffer).also { readLength = it } != -1) out.write(
                        buffer, 0,
                        readLength
                    )
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    out?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        private fun hasParentSegment(name: String): Boolean {
            // Splits on both separators and looks for an exact ".." segment: "a/../b" and "..\\x"
            // match, "a..b" does not.
            return name.split('/', '\\').any { it == ".." }
        }

        /**
         * 解压 zip 文件到目录，每个文件经 extractZipEntry 写出
         * @param zipPath zip 文件
         * @param outDir 输出目录
         * @param override true则覆盖已存在的文件
         */
        @JvmStatic
        @Throws(IOException::class)
        fun unzip(zipPath: String, outDir: String, override: Boolean) {
            // use closes the archive even when an entry fails; IOException from opening or reading
            // entries propagates to the caller.
            ZipInputStream(FileInputStream(zipPath)).use { zis ->
                var entry = zis.nextEntry
                while (entry != null) {
                    // The target is the entry name under outDir; extractZipEntry repeats the ".."
                    // check before writing a file there.
                    val target = File(outDir, entry.name)
                    if (!entry.isDirectory) {
                        // File entries go through extractZipEntry with the override flag;
                        // directory entries are created here unless their name has a ".." segment.
                        extractZipEntry(zis, entry, target.path, override)
                    } else if (!hasParentSegment(entry.name)) {
                        target.mkdirs()
                    }
                    // Discards anything extractZipEntry left unread, for example when it skipped
                    // an existing file, before moving to the next entry.
                    zis.closeEntry()
                    entry = zis.nextEntry
                }
            }
        }

        @JvmStatic
        fun rangeUntil(start: Int, endExclusive: Int): NumberRange {
            // With endExclusive at Int.MIN_VALUE, subtracting 1 would wrap around to
            // Int.MAX_VALUE, so that case returns EMPTY. (0, 5) becomes 0 to 4 with step 1.
            return if (endExclusive <= Int.MIN_VALUE) NumberRange.EMPTY else NumberRange(start, endExclusive - 1, 1)
        }

        @JvmStatic
        fun updateThreadContext(context: TaskContext, countOrElement: Any?): Any? {
            // The starting value is boxed once so that the identity check below can tell whether
            // the fold returned this very object.
            val zero: Any = 0
            var value = countOrElement
            if (value == null) {
                value = context.fold(zero, ContextFolds.countFold)!!
            }
            // A null countOrElement is counted by folding the context from zero. Getting the same
            // zero object back means there are no thread elements, and the sentinel tells
            // restoreThreadContext to skip.
            if (value === zero) return NO_THREAD_ELEMENTS
            if (value !is Int) throw ClassCastException()
            // A count that is not an Int throws ClassCastException. Otherwise a ThreadState sized
            // to the count is folded through the context, and the fold result is returned as the
            // old state for the later restore.
            return context.fold(ThreadState(context, (value as Number).toInt()), ContextFolds.threadElementFold)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun addFileToZip(filePath: String, fileName: String, zos: ZipOutputStream) {
            // The source path is filePath followed by fileName, and fileName alone becomes the
            // entry name. For example "/sd/" with "dir/a.mp3" stores entry "dir/a.mp3".
            val source = File(StringHelpers.concat(filePath, fileName))

            if (source.isFile) {
                val entry = ZipEntry(fileName)

                val fis = FileInputStream(source)
                // Audio files are stored without compression.
                val name = source.name.lowercase()
                // Audio files matching these extensions, case-insensitively, are stored instead of
                // deflated; every other file uses the stream's default method.
                if (name.endsWith(".mp3") || name.endsWith(".ogg") ||
                    name.endsWith(".amr") || name.endsWith(".wma") ||
                    name.endsWith(".aac") || name.endsWith(".wav") ||
                    name.endsWith(".ra") || name.endsWith(".mid") ||
                    name.endsWith(".ape")
                ) {
                    // ZipOutputStream needs the CRC and size of a stored entry before
                    // putNextEntry. The file is therefore read once for the CRC here and again for
                    // the data below, and the compressed size equals the file length.
                    val crc = CRC32()
                    // 先计算原文件的crc值,之后写入zip文件里面
                    val bis = BufferedInputStream(FileInputStream(source))
                    var streamSize: Int
                    val tempBuffer = ByteArray(1024)
                    while (bis.read(tempBuffer).also { streamSize = it } != -1) crc.update(
                        tempBuffer, 0, streamSize
                    )
                    bis.close()
                    entry.crc = crc.value
                    entry.method = 0
                    entry.compressedSize = source.length()
                }
                // The same copy loop serves both methods; only the entry's settings differ.
                zos.putNextEntry(entry)
                var count: Int
                val buffer = ByteArray(4096)
                while (fis.read(buffer).also { count = it } != -1) {
                    zos.write(buffer, 0, count)
                }
                fis.close()
                zos.closeEntry()
            } else {
                // A directory recurses for each child with the name extended by the separator and
                // the child's name. A path with no listable children, including an empty
                // directory, becomes a single entry ending in the separator, which zip readers
                // treat as a directory.
                val childFileList = source.list()
                if (childFileList != null && childFileList.isNotEmpty()) {
                    for (i in childFileList.indices) {
                        addFileToZip(
                            filePath,
                            StringHelpers.builderOf(fileName).append(File.separator).append(childFileList[i]).toString(),
                            zos
                        )
                    }
                } else {
                    zos.putNextEntry(ZipEntry(StringHelpers.builderOf(fileName).append(File.separator).toString()))
                    zos.closeEntry()
                }
            }
        }

        /**
         * 制作压缩包
         * @param filePath 要压缩的文件或文件夹
         * @param targetFileName 压缩包路径
         * @param flag true 且为文件夹时只压缩文件夹内的内容; 否则连同此文件夹一起压缩
         */
        @JvmStatic
        @Throws(IOException::class)
        fun zipFiles(filePath: String, targetFileName: String, flag: Boolean) {
            // The output file is created or truncated before the source is examined.
            val zos = ZipOutputStream(FileOutputStream(targetFileName))
            val sourceFile = File(filePath)
            // With flag set on a directory, each child is added with the directory as its base, so
            // entries start at the child names. Otherwise the source itself is the top entry:
            // "/sd/dir" holding a.txt gives "a.txt" with flag and "dir/a.txt" without.
            if (flag && !sourceFile.isFile) {
                val fileList = sourceFile.listFiles()
                if (fileList != null) {
                    for (file in fileList) {
                        addFileToZip(file.parent + File.separator, file.name, zos)
                    }
                }
            } else {
                addFileToZip(sourceFile.parent + File.separator, sourceFile.name, zos)
            }
            // finish writes the archive's central directory; without it the zip could not be read.
            zos.finish()
            zos.close()
        }

        @JvmStatic
        fun intToBytes(value: Int): ByteArray {
            // Little-endian four bytes: 0x01020304 becomes 04, 03, 02, 01, the order the resource
            // writer expects.
            return byteArrayOf(
                (value and 0xFF).toByte(),
                (value shr 8 and 0xFF).toByte(),
                (value shr 16 and 0xFF).toByte(),
                (value shr 24 and 0xFF).toByte()
            )
        }

        /**
         * Converts [length] elements starting at [start] into a human-readable string.
         */
        @JvmStatic
        fun arrayToString(array: Array<Any?>, start: Int, length: Int, self: Collection<*>?): String {
            // The capacity is only an estimate; the builder grows as needed.
            val sb = StringBuilder(length * 3 + 2)
            sb.append("[")
            for (i in 0 until length) {
                if (i > 0) {
                    sb.append(", ")
                }
                val element = array[start + i]
                // An element that is the collection itself prints as "(this Collection)" instead
                // of recursing into its own toString. A null element prints as "null", so [1,
                // null] gives "[1, null]".
                sb.append(if (element === self) "(this Collection)" else element)
            }
            return sb.append("]").toString()
        }

        @JvmStatic
        fun setImageMatrixCompat(imageView: ImageView, matrix: Matrix?) {
            // From Android Q on, TransformApi is always used, and a null matrix is passed through
            // to it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TransformApi.animateTransform(imageView, matrix)
            } else {
                // Below Q, a null matrix resets the drawable bounds to the content area, the view
                // size minus padding on each axis, and redraws.
                if (matrix == null) {
                    val drawable = imageView.drawable
                    if (drawable != null) {
                        drawable.setBounds(
                            0, 0, imageView.width
                                    - imageView.paddingLeft - imageView.paddingRight, imageView.height
                                    - imageView.paddingTop - imageView.paddingBottom
                        )
                        imageView.invalidate()
                    }
                } else {
                    // The first NoSuchMethodError clears matrixSupported, so later non-null
                    // matrices on this device are skipped instead of retrying the failing call.
                    if (matrixSupported) {
                        try {
                            TransformApi.animateTransform(imageView, matrix)
                        } catch (e: NoSuchMethodError) {
                            matrixSupported = false
                        }
                    }
                }
            }
        }

        /**
         * Compares two objects that may be null for equality.
         */
        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean {
            // Two nulls are equal, a single null is unequal, and otherwise the first object's
            // equals decides.
            if (a == null) return b == null
            return a == b
        }

        @JvmStatic
        fun completeOrEmpty(list: GrowableList): GrowableList {
            // The list is marked read-only before it is returned. An empty list is replaced by the
            // shared EMPTY instance, so callers get the same object for every empty result.
            list.checkMutable()
            list.isReadOnly = true
            return if (list.size > 0) list else GrowableList.EMPTY
        }

        /**
         * 简单计算表达式
         */
        @JvmStatic
        fun evaluateExpression(exp: String): Double {
            // The first pass flattens the input into a token list of numbers and single-character
            // operators. Bracketed parts become numbers by recursion.
            var root = ExpressionNode(20, false)
            // Spaces are removed, and byte positions are used as string indexes. The two line up
            // only when every character encodes to one byte, as digits, '.', operators and
            // brackets do.
            val expression = exp.replace(" ", "")
            val bytes = expression.toByteArray(Charset.defaultCharset())
            var skip = 0
            var start = 0

            for (i in bytes.indices) {
                run l1@{
                    // skip counts open brackets, so operators inside brackets are not split at
                    // this level.
                    if (skip == 0) {
                        val b = bytes[i].toInt()
                        if (b == '+'.code || b == '-'.code || b == '*'.code || b == '/'.code || b == '%'.code) {
                            // An operand right after ')' was already added as a bracket result.
                            if (i == 0 || bytes[i - 1].toInt() != ')'.code) {
                                // The number text before the operator is added unless a closing
                                // bracket just added its value. A leading operator adds "0" first,
                                // so "-3+1" is read as 0 - 3 + 1.
                                val n = ExpressionNode(15, false)
                                n.value = if (i == 0) "0" else expression.substring(start, i)
                                root.addChild(n)
                            }
                            val opr = ExpressionNode(15, false)
                            opr.value = "" + bytes[i].toInt().toChar()
                            root.addChild(opr)
                            start = i + 1
                            return@l1
                        }
                    }
                    val c = bytes[i].toInt()
                    // A '(' at depth zero marks where the inner text starts. The matching ')'
                    // evaluates that text recursively and adds the result, so "2*(3+4)" yields the
                    // tokens 2, *, 7.0.
                    if (c == '('.code) {
                        if (skip == 0) start = i + 1
                        skip++
                    } else if (c == ')'.code && --skip == 0) {
                        val n = ExpressionNode(15, false)
                        n.value = "" + evaluateExpression(expression.substring(start, i))
                        root.addChild(n)
                        start = i + 1
                    }
                }
                // At the last character the text since the last operator or bracket becomes the
                // final token; after a trailing ')' that text is empty.
                if (i == bytes.size - 1) {
                    val n = ExpressionNode(15, false)
                    n.value = expression.substring(start, i + 1)
                    root.addChild(n)
                }
            }

            // First pass folds '*', '/' and '%', the second '+' and '-'.
            var i = 0
            // Pass 0 folds '*', '/' and '%' into the operand already moved to next, using the
            // token taken right after the operator; pass 1 does the same for '+' and '-'. "12+3*2"
            // becomes 12, +, 6.0 and then 18.0. Both passes evaluate left to right, so "8/2/2"
            // gives 2.0.
            while (i < 2) {
                val next = ExpressionNode(20, false)
                while ((root.value as ExpressionNode?) != null) {
                    val n = root.takeChild()
                    val `val` = next.head as ExpressionNode?
                    if (i == 0) {
                        // For '/' and '%' the earlier operand stays on the left; for '*' and '+'
                        // the order does not matter.
                        if ((n.value as String) == "*") {
                            val a = (`val`!!.value as String).toDouble()
                            `val`.value = "" + (root.takeChild().value as String).toDouble() * a
                            continue
                        }
                        if ((n.value as String) == "/") {
                            `val`!!.value =
                                "" + (`val`!!.value as String).toDouble() / (root.takeChild().value as String).toDouble()
                            continue
                        }
                        if ((n.value as String) == "%") {
                            `val`!!.value =
                                "" + (`val`!!.value as String).toDouble() % (root.takeChild().value as String).toDouble()
                            continue
                        }
                        val b = ExpressionNode(15, false)
                        b.value = n.value as String
                        next.addChild(b)
                        continue
                    }
                    if ((n.value as String) == "+") {
                        val b = (`val`!!.value as String).toDouble()
                        `val`.value = "" + ((root.takeChild().value as String).toDouble() + b)
                        continue
                    }
                    if ((n.value as String) == "-") {
                        `val`!!.value =
                            "" + ((`val`!!.value as String).toDouble() - (root.takeChild().value as String).toDouble())
                        continue
                    }
                    val b1 = ExpressionNode(15, false)
                    b1.value = n.value as String
                    next.addChild(b1)
                }
                i++
                root = next
            }
            return (root.takeChild().value as String).toDouble()
        }

        @JvmStatic
        fun computeAlphaPair(fraction: Float, output: FloatArray) {
            // A crossfade: the first half lowers output[0] from 1 to 0 while output[1] stays 0,
            // and the second half raises output[1] from 0 to 1. 0.25 gives 0.5 and 0; 0.75 gives 0
            // and 0.5; 0.5 gives 0 and 0.
            if (fraction <= 0.5f) {
                output[0] = 1f - fraction * 2.0f
                output[1] = 0f
                return
            }
            output[0] = 0f
            output[1] = fraction * 2.0f - 1f
        }

        @JvmStatic
        fun charToBytes(value: Char): ByteArray {
            // UTF-16 code unit in little-endian order: 'A' becomes 0x41, 0x00.
            return byteArrayOf(
                (value.code and 0xff).toByte(),
                (value.code shr 8 and 0xff).toByte()
            )
        }

        @JvmStatic
        @Throws(LuaException::class)
        fun getLuaArgument(state: LuaState, expected: Class<*>?, idx: Int): Any? {
            // arg holds the converted value and valid records whether it fits expected. A value
            // can be converted and still be rejected at the end.
            var arg: Any?
            var valid = false
            // A primitive parameter accepts a Lua boolean only if it is boolean. A reference
            // parameter needs to accept Boolean, such as Object or Boolean.
            if (state.isBoolean(idx)) {
                valid =
                    if (expected!!.isPrimitive) expected == Boolean::class.javaPrimitiveType else expected.isAssignableFrom(
                        Boolean::class.javaObjectType
                    )

                arg = java.lang.Boolean(state.toBoolean(idx))
            } else if (state.type(idx) == 4) {
                // Testing type 4 exactly keeps Lua numbers out of this branch so they reach the
                // number conversion below. Strings fit only parameters that accept String, so "5"
                // is not converted to an int.
                if (expected!!.isAssignableFrom(String::class.java)) {
                    arg = state.toString(idx)
                    valid = true
                } else arg = null
            } else if (state.isFunction(idx)) {
                if (expected!!.isAssignableFrom(LuaObject::class.java)) {
                    arg = state.getLuaObject(idx)
                    valid = true
                } else arg = null
            } else if (state.isTable(idx)) {

                if (expected!!.isAssignableFrom(LuaObject::class.java)) {
                    arg = state.getLuaObject(idx)
                    valid = true
                } else arg = null
            } else if (state.type(idx) == 3) {
                // convertLuaNumber decides whether the number fits expected; a null result marks
                // it invalid.
                arg = LuaState.convertLuaNumber(state.toNumber(idx), expected)
                if (arg != null) valid = true
            } else if (state.isUserdata(idx)) {
                // A wrapped Java object must be an instance of expected. Other userdata is passed
                // as a LuaObject only when the parameter accepts LuaObject.
                if (state.isObject(idx)) {
                    arg = state.getObjectFromUserdata(idx)
                    valid = expected!!.isAssignableFrom(arg!!.javaClass)
                    if (!valid) arg = null
                } else if (expected!!.isAssignableFrom(LuaObject::class.java)) {
                    arg = state.getLuaObject(idx)
                    valid = true
                } else arg = null
            } else if (state.isNil(idx)) {
                // nil is always accepted and becomes null, even for a primitive parameter type.
                arg = null
                valid = true
            } else
                throw LuaException("Invalid Parameters.")
            // invokeLuaSetter catches this exception to try the next overload, and
            // setLuaPublicField turns it into a typed error message.
            if (!valid)
                throw LuaException("Invalid Parameter.")
            return arg
        }

        @JvmStatic
        @Throws(IOException::class)
        fun harmonizeColorResources(context: Context, colorIdMap: Map<Int, Int>): ByteArray? {
            // Writes a binary resource table in memory that redefines the given color resources.
            // An empty map fails before anything is built.
            if (colorIdMap.entries.isEmpty()) {
                Preconditions.failWith("No color resources provided for harmonization.")
                return null
            }

            // The app's own package is identified by id 0x7f and the context's package name and is
            // created fresh on each call.
            val localResourcePackage = ResourcePackage(0x7f, context.packageName)
            val resourcePackageHeaderListMap: MutableMap<ResourcePackage, MutableList<PackedHeader>> =
                HashMap()

            var header: PackedHeader? = null
            // Each key is a color resource id and each value is the color written for it. The
            // entry name is looked up through the context's resources, so unknown ids fail there.
            for ((key, value) in colorIdMap.entries) {
                val entryName = context.resources.getResourceEntryName(key)
                header = PackedHeader(key, entryName, value)

                // Any non-color resource throws IllegalArgumentException naming the entry and the
                // header's xor byte in hex.
                if (context.resources.getResourceTypeName(key) != "color") {
                    throw IllegalArgumentException(
                        StringHelpers.builderOfAll("Non color resource found: name=", entryName, ", typeId=")
                            .append(Integer.toHexString(header.xor.toInt() and 0xff)).toString()
                    )
                }

                // header.zigzag is treated as the package id: 1 selects the shared android
                // package, 0x7f the app package, and anything else fails and returns null.
                val packageId = header.zigzag

                val resourcePackage: ResourcePackage
                if (packageId.toInt() == 1) {
                    resourcePackage = androidPackage
                } else {
                    if (packageId.toInt() != 0x7f) {
                        Preconditions.failWith(
                            Messages.withValue(packageId.toInt(), "Not supported with unknown package id: ")
                        )
                        return null
                    }
                    resourcePackage = localResourcePackage
                }
                if (!resourcePackageHeaderListMap.containsKey(resourcePackage)) {
                    resourcePackageHeaderListMap[resourcePackage] = ArrayList()
                }
                resourcePackageHeaderListMap[resourcePackage]!!.add(header)
            }

            // The type id comes from the last header only and is written into every group's
            // chunks, so all entries are emitted under that one id. A zero id fails.
            colorTypeId = header!!.xor
            if (colorTypeId.toInt() == 0) {
                Preconditions.failWith("No color resources found for harmonization.")
                return null
            }

            val outputStream = ByteArrayOutputStream()
            val resourceGroupList: MutableList<ResourceGroup> = ArrayList()

            val packageCount = resourcePackageHeaderListMap.size
            val typeStrings = StringPool(false)

            for ((k, v) in resourcePackageHeaderListMap.entries) {
                // Sorting each package's headers before building its group fixes the order of
                // offsets and entries written below.
                Collections.sort(v, entryComparator)
                resourceGroupList.add(ResourceGroup(k, v))
            }
            var resourceGroupSize = 0
            for (resourceGroup in resourceGroupList) {
                resourceGroupSize += resourceGroup.byteSize()
            }
            // The declared size is the 12 header bytes plus the global type-string pool plus every
            // group's byteSize. It must equal the bytes actually written below. The header itself
            // is a 2-byte type and 2-byte header size 12, then 4-byte size and package count, all
            // little-endian.
            val fileSize = typeStrings.chunkSize + 12 + resourceGroupSize

            //header
            outputStream.write(shortToBytes(2.toShort()))
            outputStream.write(shortToBytes(12.toShort()))
            outputStream.write(intToBytes(fileSize))
            outputStream.write(intToBytes(packageCount))
            typeStrings.writeTo(outputStream)

            for (resourceGroup in resourceGroupList) {
                val groupTypeStrings = resourceGroup.typeStrings
                resourceGroup.header.writeTo(outputStream)
                val packageInfo = resourceGroup.packageInfo
                outputStream.write(intToBytes(packageInfo.id))
                // Package name as 128 UTF-16 characters, padded with zeros.
                val nameChars = packageInfo.name.toCharArray()
                // Always 128 UTF-16 units, 256 bytes: longer names are cut at 128 characters and
                // shorter ones are padded with zero characters.
                for (i in 0 until 128) {
                    if (i < nameChars.size) {
                        outputStream.write(charToBytes(nameChars[i]))
                    } else {
                        outputStream.write(charToBytes('\u0000'))
                    }
                }
                outputStream.write(intToBytes(288))
                outputStream.write(intToBytes(0))
                // This offset is the first one plus the group's type-string pool size, matching
                // the key-string pool written directly after the type strings.
                outputStream.write(intToBytes(groupTypeStrings.chunkSize + 288))
                outputStream.write(intToBytes(0))
                outputStream.write(intToBytes(0))
                groupTypeStrings.writeTo(outputStream)
                resourceGroup.keyStrings.writeTo(outputStream)

                val typeSpec = resourceGroup.typeSpec
                (typeSpec.header as ChunkHeader).writeTo(outputStream)
                // The type id occupies one byte followed by three zero bytes, in both the
                // type-spec and the type chunk.
                outputStream.write(byteArrayOf(colorTypeId, 0, 0, 0))
                outputStream.write(intToBytes(typeSpec.entryCount))
                for (flags in typeSpec.entryFlags as IntArray) {
                    outputStream.write(intToBytes(flags))
                }

                val typeChunk = typeSpec.typeChunk as TypeChunk
                val typeHeader = typeChunk.header
                val offsets = typeChunk.offsetTable
                typeHeader.writeTo(outputStream)
                outputStream.write(byteArrayOf(colorTypeId, 0, 0, 0))
                outputStream.write(intToBytes(typeChunk.entryCount))
                // The value written is 84 plus four bytes per offset; with three offsets it is 96.
                outputStream.write(intToBytes(offsets.size * 4 + 84))
                outputStream.write(typeChunk.config)
                for (offset in offsets) {
                    outputStream.write(intToBytes(offset))
                }
                // Every entry takes 16 bytes: a short 8, a short 2, the key index, a short 8, the
                // bytes 0 and 28, then the color. Three entries take 48 bytes.
                for (entry in typeChunk.entries) {
                    outputStream.write(shortToBytes(8.toShort()))
                    outputStream.write(shortToBytes(2.toShort()))
                    outputStream.write(intToBytes(entry.keyIndex))
                    outputStream.write(shortToBytes(8.toShort()))
                    outputStream.write(byteArrayOf(0, 28))
                    outputStream.write(intToBytes(entry.value))
                }
            }
            return outputStream.toByteArray()
        }

        @JvmStatic
        fun createDefaultBuffer(): GrowableList {
            return GrowableList(
                10
            )
        }

        /**
         * Returns the index of the first character of [seq] in [start, limit) that occurs in
         * [validBytesFromSeq2], or [limit] if there is none.
         */
        @JvmStatic
        fun indexOfAnyChar(
            start: Int,
            limit: Int,
            seq: String,
            validBytesFromSeq2: String
        ): Int {
            var i: Int = start
            while (i < limit) {
                // Each character is looked up in the set string, so the scan costs the range
                // length times the set size. An empty range returns limit at once; "a/b?c" with
                // "?#" gives 3.
                if (validBytesFromSeq2.indexOf(seq[i]) != -1) {
                    return i
                }
                i++
            }
            return limit
        }

        @JvmStatic
        fun shortToVarBytes(value: Short): ByteArray {
            // Values up to 127, including all negatives, take one byte. Larger values take two
            // bytes: the high seven bits with the top bit set, then the low byte. 0x7f gives 7f,
            // 0x80 gives 80 80, 300 gives 81 2c, and -1 gives ff.
            return if (value > 0x7f) {
                byteArrayOf(
                    (value.toInt() shr 8 and 0x7f or 0x80).toByte(),
                    (value.toInt() and 0xFF).toByte()
                )
            } else {
                byteArrayOf(
                    (value.toInt() and 0xFF).toByte()
                )
            }
        }

        @JvmStatic
        fun emojiConsistencySet(): Set<*> {
            try {
                // Reflection lets this compile without the class. On a platform without it, the
                // lookup throws and the catch returns the empty set.
                val emojiConsistencyClass = Class.forName("android.text.EmojiConsistency")
                val method = emojiConsistencyClass.getMethod("getEmojiConsistencySet")
                val result = method.invoke(null)
                if (result == null) {
                    return Collections.EMPTY_SET
                }
                val set = result as Set<*>
                // Every element must be an IntArray; a single element of another type makes the
                // whole result empty.
                for (element in set) {
                    if (element !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (exception: Throwable) {
                // Any failure, from lookup, invocation or the cast, gives an empty set instead of
                // propagating.
                return Collections.EMPTY_SET
            }
        }

        /**
         * Passes the exception to the context's exception handler, or to the fallback handler
         * when there is none or it fails.
         */
        @JvmStatic
        fun handleCoroutineException(context: TaskContext, exception: Throwable) {
            var exception: Throwable = exception
            try {
                // A handler in the context takes the exception and nothing else runs. Without one,
                // the fallback handler receives the original exception.
                val handler = context.get(ContextKey.exceptionHandler) as ExceptionHandler?
                if (handler != null) {
                    handler.handle(exception)
                    return
                }
            } catch (handlerException: Throwable) {
                // When the handler throws something other than the same exception, that failure is
                // wrapped with the original added as suppressed, so both reach the fallback
                // handler.
                if (exception !== handlerException) {
                    val wrapped = RuntimeException("Exception while trying to handle coroutine exception", handlerException)
                    CoroutineSupport.addSuppressed(wrapped, exception)
                    exception = wrapped
                }
                FallbackHandler.handle(context, exception)
                return
            }
            FallbackHandler.handle(context, exception)
        }

        @JvmStatic
        fun decodeUtf8FourBytes(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, out: CharArray, pos: Int) {
            // Returning true marks a byte outside the continuation range, so the negated calls
            // require three real continuation bytes. The arithmetic test rejects overlong forms
            // and values above the Unicode range. F0 90 gives 0 (valid), F0 80 gives -1, F4 90
            // gives 1, and F4 8F gives 0 (valid).
            if (!isContinuationByte(byte2) && ((byte2 + 112 + (byte1.toInt() shl 28)) shr 30) == 0 && !isContinuationByte(byte3) && !isContinuationByte(byte4)) {
                val codePoint = (byte1.toInt() and 0x07 shl 18) or (byte2.toInt() and 0x3F shl 12) or (byte3.toInt() and 0x3F shl 6) or (byte4.toInt() and 0x3F)
                // Splits the code point into a surrogate pair at pos and pos + 1, so out needs two
                // free slots. U+1F600 gives 0x7D + 0xD7C0 = 0xD83D and 0x200 + 0xDC00 = 0xDE00.
                out[pos] = ((codePoint ushr 10) + (Character.MIN_HIGH_SURROGATE.code - (Character.MIN_SUPPLEMENTARY_CODE_POINT ushr 10))).toChar()
                out[pos + 1] = ((codePoint and 0x03FF) + Character.MIN_LOW_SURROGATE.code).toChar()
                return
            }
            Preconditions.failWith("Invalid UTF-8")
        }

        @JvmStatic
        fun decodeUtf8ThreeBytes(byte1: Byte, byte2: Byte, byte3: Byte, out: CharArray, pos: Int) {
            // Bytes 2 and 3 must be continuation bytes. A lead of -32 must be followed by a second
            // byte of at least -0x60, and a lead of -19 by one below -0x60.
            if (isContinuationByte(byte2) || byte1.toInt() == -32 && byte2 < -0x60 // Overlong encoding.

                || byte1.toInt() == -19 && byte2 >= -0x60 // Surrogate codePoint.

                || isContinuationByte(byte3)
            ) {
                Preconditions.failWith("Invalid UTF-8")
            } else {
                // Takes four bits from the lead and six from each trailing byte: E2 82 AC gives
                // 0x2000 + 0x80 + 0x2C = 0x20AC.
                val codePoint = (byte1.toInt() and 0x0F shl 12) or (byte2.toInt() and 0x3F shl 6) or (byte3.toInt() and 0x3F)
                out[pos] = codePoint.toChar()
            }
        }

        @JvmStatic
        fun decodeUtf8TwoBytes(byte1: Byte, byte2: Byte, out: CharArray, pos: Int) {
            // Leads below -62, the signed value of 0xC2, would encode values that fit in one byte
            // and are rejected.
            if (byte1 < -62) {
                Preconditions.failWith(
                    ("Invalid UTF-8: Illegal leading byte in 2 bytes utf")
                )
            } else if (isContinuationByte(byte2)) {
                Preconditions.failWith(("Invalid UTF-8: Illegal trailing byte in 2 bytes utf"))
            } else {
                // Five bits from the lead and six from the trailing byte: C3 A9 gives 0xC0 + 0x29
                // = 0xE9.
                out[pos] = ((byte1.toInt() and 0x1F shl 6) or (byte2.toInt() and 0x3F)).toChar()
            }
        }

        @JvmStatic
        fun createConfiguredWebView(activity: AppCompatActivity, webviewCode: Int): WebView {
            val mWebView = WebView(activity)
            val settings = mWebView.settings
            //设置可以访问文件
            settings.allowFileAccess = true
            settings.javaScriptEnabled = true
            settings.databaseEnabled = true
            // getDir creates, or reuses, a private "database" directory under the app's data area,
            // and its path backs the WebView's database storage.
            val appCacheDir = activity.applicationContext.getDir("database", 0)
            settings.setDatabasePath(appCacheDir.path)
            settings.domStorageEnabled = true
            settings.setGeolocationEnabled(true)
            settings.setLightTouchEnabled(true)
            settings.cacheMode = -1
            settings.setPluginState(WebSettings.PluginState.ON)
            val chromeClient = ChromeClient(activity, 2)
            mWebView.setWebChromeClient(chromeClient)
            //bridge
            mWebView.removeJavascriptInterface("searchBoxJavaBridge_")
            mWebView.removeJavascriptInterface("accessibility")
            mWebView.removeJavascriptInterface("accessibilityTraversal")
            mWebView.addJavascriptInterface(Aid_jsCode(activity, mWebView, webviewCode), "I")
            return mWebView
        }

        @JvmStatic
        fun isContinuationByte(b: Byte): Boolean {
            // True for every byte above -65, which covers ASCII and lead bytes. False only for the
            // continuation range -128 to -65, which is why the decoders negate it to demand a
            // trailing byte.
            return b > -65
        }

        @JvmStatic
        fun createStateHolder(block: StateBlock): StateHolder {
            val futureState = StateHolder()
            // The new holder is passed for both of start's arguments, and whatever start returns
            // becomes its state before the holder is returned.
            futureState.state = block.start(
                futureState, futureState
            )
            return futureState
        }

        /**
         * Set Lua listener.
         * @param state LuaState for the function.
         * @param obj Target object, or a Class for static members.
         * @param method Method missing event called.
         * @param methods Methods list.
         * @param isStatic If the method called is static.
         * @return 1 if a listener was set, 0 otherwise.
         */
        @JvmStatic
        @Throws(LuaException::class)
        fun setLuaListener(
            state: LuaState,
            obj: Any?,
            method: String,
            methods: Array<Method>,
            isStatic: Boolean
        ): Int {
            synchronized(state) {
                // Keeps the text after "on" as written: "onClick" looks for "setOnClickListener"
                // and "onTouch" for "setOnTouchListener".
                val methodName = "setOn" + method.substring(2) + "Listener"
                var method2: Method
                for (count in methods.indices) {
                    method2 = methods[count]
                    if (method2.name == methodName && (!isStatic || Modifier.isStatic(method2.modifiers))) {
                        val parameters = method2.parameterTypes
                        // Only single-parameter setters whose parameter type is an interface
                        // qualify, since the proxy created below can only implement an interface.
                        if (parameters.size == 1
                            && (parameters[0])!!.isInterface
                        ) {
                            // The stack steps run in order. A new table goes on top, the Lua
                            // function beneath it is copied back to the top, and setField stores
                            // that copy in the table under the original name such as "onClick" and
                            // pops it. The table is then at index -1.
                            state.newTable()
                            state.pushValue(-2)
                            state.setField(-2, method)
                            try {
                                val methodParameter = state.getLuaObject(-1)
                                // The proxy implements the listener interface on behalf of the
                                // table, and the setter receives it. Any failure here is rethrown
                                // as a LuaException rather than trying another overload.
                                val proxy = methodParameter.createProxy(parameters[0])
                                method2.invoke(obj, proxy)
                                return 1
                            } catch (e: Exception) {
                                throw LuaException(e)
                            }
                        }
                    }
                }
                // No qualifying listener setter exists, so the caller sees 0.
                return 0
            }
        }
    }
}
