// The functions a controller script calls besides the methods of its host, which the program
// binds as "host" before this file and the script run.

function loadAPI(version) {
   host.loadAPI(version);
}

function load(path) {
   host.load(path);
}

function println(text) {
   host.println(String(text));
}
