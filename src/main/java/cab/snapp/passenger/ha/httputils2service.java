/*
 * Static service behind httpjob._download. Each submit starts its own thread, so jobs run in
 * parallel, and the results are written into the job object rather than returned.
 */
package cab.snapp.passenger.ha;

import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httputils2service {
public static String  _process_globals() throws Exception{
return "";
}
// Runs the job's GET request off the main thread; JobDone(job) is then raised on the job's target
// from the main thread.
public static String  _submitjob(final httpjob _job) throws Exception{
// Clears the previous outcome first, so a job that is submitted again never reports stale results.
_job._success = false;
_job._response = "";
_job._errormessage = "";
new Thread(new Runnable() {
public void run() {
try {
HttpURLConnection _con = (HttpURLConnection) new URL(_job._link).openConnection();
// Integer division keeps the status class, so any code from 200 to 299 counts as success. For
// example, 404 gives 4, and the error message becomes the code followed by the reason phrase.
if (_con.getResponseCode() / 100 == 2) {
try (InputStream _in = _con.getInputStream()) {
_job._response = new String(_in.readAllBytes(), StandardCharsets.UTF_8);
}
_job._success = true;
} else {
_job._errormessage = _con.getResponseCode() + " " + _con.getResponseMessage();
}
_con.disconnect();
} catch (Exception e) {
// Any failure, such as a malformed link or a network error, leaves _success false and stores the
// exception's text.
_job._errormessage = e.toString();
}
// Reached on every path, including exceptions, so the target hears JobDone exactly once per
// submit.
Common.CallSubDelayed2(_job.getBA(), _job._target, "JobDone", _job);
}
}).start();
return "";
}
}
