package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import unnamed.AbstractFutureHelper;
import unnamed.BitmapUtil;
import unnamed.CallResult;
import unnamed.ConnectionManager;
import unnamed.ExpressionNode2;
import unnamed.ExpressionParser;
import unnamed.FileHelper;
import unnamed.MessageForwarder;
import unnamed.ParseException;
import unnamed.PredicateUtils;
import unnamed.ScriptTextUtils;
import unnamed.StringSplitter;
import unnamed.UrlUtils;
import unnamed.VariableResolver;
import unnamed.EventTracker;

@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {
	public Context context;
	public final Activity activity;
	/**
	 * Script variables by name.
	 */
	public final HashMap values = new HashMap();//变量
	public int pendingId = -1;
	public static final HashMap cache = new HashMap();
	public static Aid_YuCodeX instance = null;
	public static int counter = 0;

	public void sjia(String codeLine) {
		String[] y = EventTracker.splitArgs(getArgs(codeLine));
		int length = y.length;
		// With two arguments the second one is both an operand and the target, so this acts as
		// "add into" (b = a + b). The 2- and 3-argument forms truncate the sum to a long, for
		// example 2.5 + 0.2 stores 2.
		if (length == 2) {
			String r2 = y[1].trim();
			double s = Double.parseDouble(evalString(y[1]));
			s += Double.parseDouble(evalString(y[0]));
			dim(r2, (long) s);
			return;
		}
		if (length == 3) {
			String r2 = y[2].trim();
			double s = Double.parseDouble(evalString(y[0]));
			s += Double.parseDouble(evalString(y[1]));
			dim(r2, (long) s);
			return;
		}
		// The double is kept only in the 4-argument form, when the third argument is true.
		if (length == 4 && parseValue(y[2]).equals(true)) {
			String r2 = y[3].trim();
			double s = Double.parseDouble(evalString(y[0]));
			s += Double.parseDouble(evalString(y[1]));
			dim(r2, s);
		}

	}

	public void sjian(String t) {
		String[] y = EventTracker.splitArgs(getArgs(t));
		int u = y.length;
		// With two arguments the target y[1] becomes y[1] - y[0]; for example, a = 3 and b = 10
		// store 7 in b.
		if (u == 2) {
			String r2 = y[1].trim();
			double s = Double.parseDouble(evalString(y[1]));
			s -= Double.parseDouble(evalString(y[0]));
			dim(r2, (long) s);
			return;
		}
		if (u == 3) {
			String r2 = y[2].trim();
			double s = Double.parseDouble(evalString(y[0]));
			s -= Double.parseDouble(evalString(y[1]));
			dim(r2, (long) s);
			return;
		}
		if (u == 4 && parseValue(y[2]).equals(true)) {
			String r2 = y[3].trim();
			double s = Double.parseDouble(evalString(y[0]));
			s -= Double.parseDouble(evalString(y[1]));
			dim(r2, s);
		}

	}

	public void sjxx(String codeLine) {
		String k = getArgs(codeLine);
		String[] cpuinfo = { "", "" };
		try {
			FileReader fr = new FileReader("/proc/cpuinfo");
			BufferedReader br = new BufferedReader(fr, 8192);
			// The first cpuinfo line contributes every token from index 2 on, each followed by a
			// space, and the second line contributes only its token at index 2. If reading fails,
			// both fields stay empty.
			String[] arrayOfString = br.readLine().split("\\s+");
			for (int i = 2; i < arrayOfString.length; i++) {
				cpuinfo[0] += arrayOfString[i] + " ";
			}
			String[] arrayOfString2 = br.readLine().split("\\s+");
			cpuinfo[1] += arrayOfString2[2];
			br.close();
		} catch (IOException e) {
		}
		String[] model = new String[3];
        int[] screen = new int[2];
        Activity activity=this.activity;
		screen[0] = activity.getWindowManager().getDefaultDisplay().getWidth();
		screen[1] = activity.getWindowManager().getDefaultDisplay().getHeight();
        int[] actuals = new int[2];
        DisplayMetrics metrics=new DisplayMetrics();
       PredicateUtils.getDisplayMetrics(activity,metrics);
        actuals[0] = metrics.widthPixels;
        actuals[1] = metrics.heightPixels;
		String[] info = {Build.MODEL,Build.BRAND,String.valueOf(Build.VERSION.SDK_INT)};
		model[0] = cpuinfo[0]+"\n"+cpuinfo[1];
		// The stored array is [cpu, screen, build]. The screen entry holds the default display's
		// width and height, then the metrics width and height, each on its own line.
		model[1] = screen[0]+"\n"+screen[1]+"\n"+actuals[0]+"\n"+actuals[1];
		model[2] = info[0]+"\n"+info[1]+"\n"+info[2];
		dim(k.trim(),  model);
		}

	public void sl(String codeLine) {
		String[] parts = EventTracker.splitArgs(getArgs(codeLine));
		int len = parts.length;
		if (len == 3) {
			// Three arguments always give a literal split; with four, a true third argument
			// switches to String.split, where the separator is a regular expression.
			String[] result = StringSplitter.splitByString(evalString(parts[0]), evalString(parts[1]), true);
			dim(parts[2].trim(),  result);
		} else if (len == 4) {
			String[] result;
			if (parseValue(parts[2]).equals(true)) {
				result = evalString(parts[0]).split(
						evalString(parts[1]));
			} else {
				result = StringSplitter.splitByString(evalString(parts[0]),
						evalString(parts[1]), true);
			}
			dim(parts[3].trim(),  result);
		}

	}

	public void slg(String codeLine) {
		String[] parts = EventTracker.splitArgs(getArgs(codeLine));
		dim(parts[1].trim(),
				 evalString(parts[0]).length());
	}

	public void slof(String codeLine) {
		String[] arr = EventTracker.splitArgs(getArgs(codeLine));
		if (arr.length == 4) {
			// The fourth argument is the index from which the search runs backwards.
			dim(arr[3].trim(),
					evalString(arr[0]).lastIndexOf(
							evalString(arr[1]),
							(int) Double.parseDouble(evalString(arr[2]))));
		} else if (arr.length == 3) {
			dim(arr[2].trim(),
					 evalString(arr[0]).lastIndexOf(
							evalString(arr[1])));
		}

	}

	public void slower(String codeLine) {
		String[] parts = EventTracker.splitArgs(getArgs(codeLine));
		String s = evalString(parts[0]);
		dim(parts[1].trim(),  s.toLowerCase());

	}

	public void sn(String codeLine) {
		String cc = codeLine.substring(codeLine.indexOf('(') + 1,
				codeLine.lastIndexOf(')'));
		// Only the first comma separates the expression from the target name.
		int a = cc.indexOf(',');
		String ccc = cc.substring(0, a).trim();
		// -1 is stored both when parsing fails and when the result is not a number.
		double s = -1;
		try {
			ExpressionNode2 node = ExpressionParser.parse(
					(isValidString(ccc) ? evalString(ccc) : ccc),
					new VariableResolver(this, 0));
			double r = node.getNumber();
			if (node.getType() < 0) {
				/**
				 * 如果是-1说明结果不是数字而是字符串等其他类型
				 */
			} else {
				s = r;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		dim(PredicateUtils.substringTrimmed(a, cc, 1), s);

	}

	public void sot(String eventBody) {
		String cc= getFirstLineArgs(eventBody);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		// Six arguments build a connection with forwarding mode 0 and five arguments with mode 1.
		// The event body after the first line is run by the MessageForwarder.
		if (len == 6) {
			String shijian = extractBody(eventBody);
			int fwq = (int) Double.parseDouble(evalString(arr[0]));
			String jj=evalString(arr[1]);
			String ip = FileHelper.resolvePath(context,
                    jj);
			int lasttime = (int) Double.parseDouble(evalString(arr[2]));
			int biao=(int)Double.parseDouble(evalString(arr[3]));
			boolean xb= parseValue(arr[4]).equals(true);
			ConnectionManager c=new ConnectionManager(fwq,ip,lasttime,biao,xb);
			MessageForwarder ma = new MessageForwarder(this, shijian, 0);
			c.listener = ma;
			dim(arr[5].trim(),  c);
		} else if (len == 5) {
			String shijian = extractBody(eventBody);
			String ip = evalString(arr[0]);
			int duank = (int) Double.parseDouble(evalString(arr[1]));
			int lasttime = (int) Double.parseDouble(evalString(arr[2]));
			boolean xb= parseValue(arr[3]).equals(true);
			ConnectionManager c=new ConnectionManager(ip,duank,lasttime,xb);
			MessageForwarder ma = new MessageForwarder(this, shijian, 1);
			c.listener = ma;
			dim(arr[4].trim(),  c);
		} else if (len == 4) {
			 if (parseValue(arr[1])
					.equals("list")) {
					Object b = parseValue(arr[0]);
					if (b instanceof ConnectionManager) {
						ConnectionManager soc = (ConnectionManager) b;
						ArrayList bt = soc.getList((int) Double
								.parseDouble(evalString(arr[2])));
						dim(arr[3].trim(), bt);
					}
				}
		 } else if (len == 3) {
				Object b = parseValue(arr[0]);
				if (b instanceof ConnectionManager) {
					ConnectionManager soc = (ConnectionManager) b;
					Object lianjie = parseValue(arr[1]);
					if (lianjie.equals("str")) {
						soc.sendText(evalString(arr[2]));
					} else if (lianjie.equals("file")) {
						soc.sendFile(new File(FileHelper.resolvePath(context,
                                evalString(arr[2]))));
					} else if (lianjie.equals("bt")) {
						soc.sendBytes(parseBytes(evalString(arr[2])));
					} else if (lianjie.equals("bt2")) {
						soc.sendRaw((byte[]) parseValue(arr[2]));
					} else if (lianjie.equals("ip")) {
						dim(arr[2].trim(),  soc.getIp());
					} else if (lianjie.equals("id")) {
						dim(arr[2].trim(),  soc.id);
					} else if (lianjie.equals("list")) {
						dim(arr[2].trim(),  soc.list);
					} else if (lianjie.equals("size")) {
						dim(arr[2].trim(),  soc.list.size());
					} else if (lianjie.equals("server")) {
						dim(arr[2].trim(),  soc.server);
					} else if (lianjie.equals("new")) {
						soc.createNew = parseValue(arr[2]).equals(true);
					}
				}
			} else if (len == 2) {
			if (parseValue(arr[1]).equals("re")) {
				Object lianjie = parseValue(arr[0]);
				if (lianjie instanceof ConnectionManager) {
					ConnectionManager soc = (ConnectionManager) lianjie;
					soc.close();
				}
			}
		}

	}

	public void sota(String eventBody) {
		String cc= getArgs(eventBody);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		if (len == 3) {
			Object s = parseValue(arr[0]);
			if (s instanceof CallResult) {
				CallResult je = (CallResult) s;
				Object b = parseValue(arr[1]);
				if (b.equals("str")) {
					je.sendText(evalString(arr[2]));
					return;
				}
				if (b.equals("file")) {
					je.sendFile(new File(FileHelper.resolvePath(context,
                            evalString(arr[2]))));
					return;
				}
				if (b.equals("bt")) {
					je.sendBytes(parseBytes(evalString(arr[2])));
					return;
				}
				if (b.equals("bt2")) {
					je.sendRaw((byte[]) parseValue(arr[2]));
					return;
				}
				if (b.equals("ip")) {
					dim(arr[2].trim(),  je.socket.isClosed());
					return;
				}
				if (b.equals("id")) {
					dim(arr[2].trim(),  je.id);
					return;
				}
				if (b.equals("socket")) {
					dim(arr[2].trim(),  je.socket);
					return;
				}
				if (b.equals("ht")) {
					dim(arr[2].trim(),  je.socket.getInetAddress()
							.getHostAddress());
					return;
				}
			}
		} else if (len == 2) {
			if (parseValue(arr[1]).equals("re")) {
				Object lianjie = parseValue(arr[0]);
				if (lianjie instanceof CallResult) {
					CallResult soc = (CallResult) lianjie;
					soc.close();
				}
			}
		}
	}

	public void sql(String codeLine) {
		String cc= getArgs(codeLine);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		Object b = parseValue(arr[0]);
		SQLiteDatabase db=null;
		// When arr[0] is not a database, db stays null; the 2- and 3-argument forms then do
		// nothing or store null.
		if (b instanceof SQLiteDatabase) {
			  db = (SQLiteDatabase) b;
		}
		if (len == 2) {
			if (null != db) {
				db.execSQL(evalString(arr[1]));
			}
		} else if (len == 3) {
			if (null != db) {
				try {
					// A failing query stores null instead of a cursor.
					dim(arr[2].trim(),
							db.rawQuery(evalString(arr[1]), null));
				} catch (Exception e) {
					e.printStackTrace();
					dim(arr[2].trim(), null);
				}
			} else {
				dim(arr[2].trim(), null);
			}
		} else if (len == 4) {
			Object lianjie = parseValue(arr[2]);
			if (lianjie.equals("ip")) {
				dim(arr[3].trim(),
						BitmapUtil.tableExists(db,
								evalString(arr[1])));
			} else if (lianjie.equals("del")) {
				dim(arr[3].trim(),
						BitmapUtil.dropTable(db,
								evalString(arr[1])));
			}
		} else if (len == 5) {
			Object lianjie = parseValue(arr[2]);
			if (lianjie.equals("add")) {
				dim(arr[4].trim(),
						BitmapUtil.createTable(db, evalString(arr[1]),
								evalString(arr[3])));
			} else if (lianjie.equals("del")) {
				Object dx = parseValue(arr[3]);
				dim(arr[4].trim(),
						BitmapUtil.delete(db, evalString(arr[1]),
								dx != null ? dx.toString() : null));
			}
		} else if (len == 6) {
			Object lianjie = parseValue(arr[2]);
			if (lianjie.equals("add")) {
				dim(arr[5].trim(),
						BitmapUtil.insert(db, evalString(arr[1]),
								evalString(arr[3]),
								evalString(arr[4])));
			} else if (lianjie.equals("up")) {
				Object dx = parseValue(arr[4]);
				dim(
						arr[5].trim(),
						BitmapUtil.update(
								db,
								evalString(arr[1]),
                                evalString(arr[3]),
								dx != null ? dx.toString() : null));
			} else if (lianjie.equals("sele")) {
				Object dx = parseValue(arr[4]);
				dim(
						arr[5].trim(),
						BitmapUtil.select(
								db,
                                evalString(arr[3]),
								evalString(arr[1]),
								dx != null ? dx.toString() : null));
			}
		}

	}

	public void sqlite(String codeLine) {
		String cc= getArgs(codeLine);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		if (len == 2) {
			String lianjie = evalString(arr[1]);
			if (lianjie.equals("re")) {
				Object db = parseValue(arr[0]);
				if (db instanceof SQLiteDatabase) {
					((SQLiteDatabase) db).close();
				}
			} else {
				// A name with a path separator, or one starting with @, $ or %, is resolved as a
				// file path. Any other name is treated as a plain database name, and the same rule
				// holds for "ip" and "del".
				if (lianjie.contains("/") || lianjie.contains("\\")
						|| lianjie.startsWith("@") || lianjie.startsWith("$")
						|| lianjie.startsWith("%")) {
					dim(
							arr[0].trim(),
							AbstractFutureHelper.openDatabase(context,
									FileHelper.resolvePath(context,
											lianjie), false));
				} else {
					dim(
							arr[0].trim(),
							AbstractFutureHelper.openDatabase(context,
									lianjie, true));
				}
			}
		} else if (len == 3) {
			Object lianjie = parseValue(arr[1]);
			if (lianjie.equals("ip")) {
				String fi = evalString(arr[0]);
				if (fi.contains("/") || fi.contains("\\") || fi.startsWith("@")
						|| fi.startsWith("$") || fi.startsWith("%")) {
					dim(
							arr[2].trim(),
							AbstractFutureHelper.databaseExists(
									context, FileHelper
											.resolvePath(context, fi),
									false));
				} else {
					dim(
							arr[2].trim(),
							AbstractFutureHelper.databaseExists(
									context, fi, true));
				}
			} else if (lianjie.equals("del")) {
				String fi = evalString(arr[0]);
				if (fi.contains("/") || fi.contains("\\") || fi.startsWith("@")
						|| fi.startsWith("$") || fi.startsWith("%")) {
					dim(
							arr[2].trim(),
							AbstractFutureHelper.deleteDatabase(
									context, FileHelper
											.resolvePath(context, fi)));
				} else {
					// Plain names are deleted through Context.deleteDatabase, which works in the
					// app's own database directory.
					dim(arr[2].trim(), context.deleteDatabase(fi));
				}
			}
		}

	}

	public void sqlsele(String codeLine) {
		String cc= getArgs(codeLine);
		String[] arr = EventTracker.splitArgs(cc);
		int len = arr.length;
		Object db = parseValue(arr[0]);
		Cursor c=db instanceof Cursor?(Cursor) db:null;
		Object lianjie = parseValue(arr[1]);
		if (len == 2) {
			if (lianjie.equals("re")) {
				if (c!= null) {
					c.close();
				}
			}
		} else if (len == 3) {
			 // An Integer selects a column of the current row. An unknown keyword is also parsed
			 // as a number and used as a column index.
			 if (lianjie instanceof Integer) {
				dim(arr[2].trim(),
						c.getString(Integer.parseInt(lianjie.toString())));
			} else if (lianjie.equals("columncount")) {
				dim(arr[2].trim(),  c.getColumnCount());
			} else if (lianjie.equals("count")) {
				dim(arr[2].trim(),  c.getCount());
			} else if (lianjie.equals("next")) {
				dim(arr[2].trim(),  c.moveToNext());
			} else if (lianjie.equals("previous")) {
				dim(arr[2].trim(),  c.moveToPrevious());
			} else if (lianjie.equals("first")) {
				dim(arr[2].trim(),  c.moveToFirst());
			} else if (lianjie.equals("last")) {
				dim(arr[2].trim(),  c.moveToLast());
			} else if (lianjie.equals("position")) {
				// The position argument is read as a value, not evaluated as a string.
				c.moveToPosition((int) Double.parseDouble(parseValue(arr[2])
						.toString()));
			} else if (lianjie.equals("getposition")) {
				dim(arr[2].trim(),  c.getPosition());
			} else {
				dim(arr[2].trim(),
						c.getString((int) Double.parseDouble(lianjie
								.toString())));
			}
		}

	}

	public void sr(String codeLine) {
		String[] arr = EventTracker.splitArgs(getArgs(codeLine));
		int len = arr.length;
		if (len == 4) {
			// Four arguments replace literally; with five, a true fourth argument treats the
			// pattern as a regular expression.
			dim(arr[3].trim(),
					 evalString(arr[0]).replace(
							evalString(arr[1]), evalString(arr[2])));
		} else if (len == 5) {
			if (parseValue(arr[3]).equals(true)) {
				dim(arr[4].trim(),
						 evalString(arr[0]).replaceAll(
								evalString(arr[1]),
								evalString(arr[2])));
			} else {
				dim(arr[4].trim(),
						 evalString(arr[0]).replace(
								evalString(arr[1]), evalString(arr[2])));
			}
		}

	}

	public void sran(String codeLine) {
		String[] arr = EventTracker.splitArgs(getArgs(codeLine));
		int len = arr.length;
		if (len == 3) {
			dim(
					arr[2].trim(),
					UrlUtils.randomInt(
							(int) Double.parseDouble(evalString(arr[0])),
							(int) Double.parseDouble(evalString(arr[1]))));
		}

	}

	public void ss(String codeLine) {
		String buzhou = getArgs(codeLine);
		// The last comma splits the expression from the target, so the expression itself may
		// contain commas.
		int c = buzhou.lastIndexOf(',');
		String r = PredicateUtils.substringTrimmed(c, buzhou, 1);

		String s = buzhou.substring(0, c).trim();
		try {
			VariableResolver var = new VariableResolver(this);
			// keepStrings lets string operands survive parsing, so the result can be a string as
			// well as a number.
			var.keepStrings = true;
			ExpressionNode2 node = ExpressionParser.parse(s,
					var);
			double answer = node.getNumber();
			int n = node.getBoolean();
			// A boolean result is stored as the text "true" or "false", never as a number.
			if (n >= 0) {
				dim(r.trim(),
						( n == 0 ? "false" : "true"));
				return;
			}
			int type = node.getType();
			if (type == 3) {
				dim(r.trim(),  node.getString());
				return;
			}
			if (type == 2) {
				dim(r.trim(),
						 String.valueOf(node.getData()));
				return;
			}
			dim(r.trim(),  String.valueOf(answer));
		} catch (Exception e) {
			e.printStackTrace();
			// Fall back to plain concatenation of the '+'-separated parts
			String buzhou1 = ScriptTextUtils.extractArgs(codeLine);
			int a = buzhou1.lastIndexOf(',');
			String r1 = PredicateUtils.substringTrimmed(a, buzhou1, 1);
			String s1 = buzhou1.substring(0, a).trim();
			String[] strings = StringSplitter.splitByChar(s1, '+');
			StringBuilder str = new StringBuilder();
			for (String s2 : strings) {
				if (s2.startsWith("\"") && s2.endsWith("\"")) {
					s2 = s2.substring(1, s2.length() - 1);
					str.append(ScriptTextUtils.unescape(s2));
				} else {
					Object s3 = parseValue(s2);
					if (s3 != null) {
						str.append(s3);
					}
				}
			}
			dim(r1.trim(),  str.toString());
		}

	}

	public void ssg(String t) {
		String[] arr = EventTracker.splitArgs(getArgs(t));
		if (arr.length == 4) {
			// Any failure, such as a bad index or a non-numeric argument, stores null. For
			// example, "hello" with 1 and 3 gives "el".
			try {
				dim(
						arr[3].trim(),
						evalString(arr[0]).substring(
								(int) Double.parseDouble(evalString(arr[1])),
								(int) Double.parseDouble(evalString(arr[2]))));
			} catch (Exception e) {
				dim(arr[3].trim(), null);
			}
		} else if (arr.length == 3) {
			try {
				dim(
						arr[2].trim(),
						evalString(arr[0]).substring(
								(int) Double.parseDouble(evalString(arr[1]))));
			} catch (Exception e) {
				dim(arr[2].trim(), null);
			}
		}

	}

	public void ssj(String t) {
		String buff = getFirstLineArgs(t);
		String[] arr = EventTracker.splitArgs(buff);
		if (arr.length == 2) {
			String shijian = extractBody(t);
			Object jian = parseValue(arr[0]);
			View p = jian instanceof View ? (View) jian : null;
			if (p == null) {
				p = p == null ? (View) findView(jian, arr[0]) : p;
			}
			if (p != null) {
				// The tag must be an Object[] whose index 2 holds the view's event markup as a
				// String; each handler is stored there as an eventItme element keyed by its type.
				Object[] as = (Object[]) p.getTag();
				String leix = evalString(arr[1]);
				String pp = (String) as[2];
				// If no item of this type exists yet, a new eventItme is appended. Otherwise the
				// text from this item's type attribute up to the first closing tag is rewritten
				// with the new body.
				int uu = pp.indexOf("type=\"" + leix + "\">");
				if (uu == -1) {
					pp = pp
							+ ("<eventItme type=\""
									+ leix
									+ "\">"
									+ shijian.replace("<", "&lt;").replace(">",
											"&gt;") + "</eventItme>");
				} else {
					int dd = pp.indexOf("</eventItme>");
					if (dd != -1) {
						pp = pp.substring(0, uu)
								+ "type=\""
								+ leix
								+ "\">"
								+ shijian.replace("<", "&lt;").replace(">",
										"&gt;") + pp.substring(dd);
					}
				}
				as[2] = pp;
				p.setTag(as);
				// Only the changed item is passed to bindEvents, not the whole stored markup.
				bindEvents(
						p,
						("<eventItme type=\""
								+ leix
								+ "\">"
								+ shijian.replace("<", "&lt;").replace(">",
										"&gt;") + "</eventItme>"), null);
			}
		}

	}

	public void sslist(String t) {
		String[] f = EventTracker.splitArgs(getArgs(t));
		if (f.length == 3) {
			Object list = parseValue(f[0]);
			((ArrayList) list).set((int) Double.parseDouble(evalString(f[1])),
					parseValue(f[2]));
		}

	}
}
