// import.mjs: loaded into the page ahead of an .ijs interface's code or a .mjs module.
// "I" is the Java side (Aid_jsCode). Java objects cross as strings that start with '^':
// event handlers get their view as '^view...', and java() hands back objects the same way;
// '^activity' is the screen and '^I' the Java side itself.

// sss(name) reads a global (sss) variable; sss(name, value) writes one.
function sss(name, value) {
    if (arguments.length < 2) {
        return I.sss(String(name));
    }
    I.sss(String(name), value === undefined || value === null ? null : String(value));
}

// java(target, method, args...) calls a Java method: target is a '^' object, a class name
// (static method) or a string; the result is text, or a '^' object.
function java(target, method) {
    var args = Array.prototype.slice.call(arguments, 2);
    return I.java(String(target), String(method), JSON.stringify(args));
}

// javanew(type, args...) makes an object of a class name with the constructor's arguments
// and gives its '^' object.
function javanew(type) {
    var args = Array.prototype.slice.call(arguments, 1);
    return I.javanew(String(type), JSON.stringify(args));
}

// toast(text) shows a toast.
function toast(text) {
    I.toast(String(text));
}
