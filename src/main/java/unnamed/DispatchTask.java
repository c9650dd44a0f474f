/*
 * Runs one of several background jobs on its own thread, chosen by taskKind, with target cast to
 * the type that kind expects. Kinds 0, 1 and 9 are schedulers that poll a shared list and start
 * worker threads up to a limit. Kind 10 downloads one file by splitting it into ranged segments,
 * and each segment runs the default branch. Kinds 2 and 3 accept socket connections and read
 * framed messages from them. Counters, statuses and flags on the target are read and written by
 * several threads, so each loop rechecks them between sleeps.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.valteza.app.Aid_YuCodeX;
import com.valteza.app.DownList;
import com.valteza.interfaces.OnMessagesListener;
import com.valteza.interfaces.OnThread;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.ReadableByteChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.keplerproject.luajava.LuaObject;

public final class DispatchTask extends Thread {
	/**
	 * Selects the branch of run; any value not matched by cases 0 to 10 runs a download segment,
	 * so target must then be a DownloadSegment.
	 */
	public final int taskKind;
	public final Object target;

	public DispatchTask(Object task, int kind) {
		this.taskKind = kind;
		this.target = task;
	}

	@Override
	public final void run() {
		switch(this.taskKind) {
			case 0: {
				// Starts a worker for each pending item while below the active limit
				DownloadTask downtask = (DownloadTask)target;
				ArrayList all = downtask.items;
				// Counts only workers started by this run and is the number passed to complete;
				// total is the concurrency limit, read once.
				int active = 0;
				int total = downtask.total;
				// A scan that hits the limit breaks off and retries one second later, while a scan
				// that reaches the end of the list sets running to false and ends the loop.
				while (downtask.running) {
					if (downtask.active < total) {
						for (int i = 0; ; i++) {
							if (i >= all.size()) {
								downtask.running = false;
								break;
							}
							if (downtask.active >= total) {
								break;
							}
							HashMap item = (HashMap)all.get(i);
							// The stored value must be an Integer for equals(-3) to match, since
							// -3 is boxed to Integer.
							if (item.get("ok").equals(-3)) {
								// -2 marks the entry as being downloaded; it counts as active from here
								item.put("ok", -2);
								// Raised under the task's lock; the wait below lasts until active
								// falls back to 0, so each started DownloadThread must lower it.
								synchronized (downtask) { downtask.active++; }
								DownloadThread down = new DownloadThread(downtask, i);
								down.setName("CeShi_" + down.getId());
								down.start();
								active++;
							}
						}
					}
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				// Waits until every started worker has finished before reporting, polling once a
				// second.
				while (downtask.active > 0) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				downtask.listener.complete(active, downtask.message);
				break;
			}
			case 1: {
				ImageLoader loader = (ImageLoader)target;
				// loadCount caps concurrent TaskWorkers at three and is raised before each start,
				// so workers must lower it, or this loop keeps sleeping in 300 ms steps.
				AtomicInteger load = loader.loadCount;
				ArrayList imgs = loader.tasks;
				int size;
				while ((size = imgs.size()) > 0) {
					if (load.get() < 3) {
						load.addAndGet(1);
						// State 1000 takes the newest request from the end, otherwise the oldest
						// from the front; e.g. with 5 queued, n is 4 or 0.
						int n = loader.state == 1000 ? size - 1 : 0;
						try {
							ImageRequest task = (ImageRequest) imgs.get(n);
							imgs.remove(n);
							// pendingUrls is removed at the same index so it stays aligned with
							// tasks; a failure in either removal is only logged.
							loader.pendingUrls.remove(n);
							new TaskWorker(loader, task).start();
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else {
						try {
							Thread.sleep(300);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				// Sent once the list is empty, though the last started workers may still be
				// running.
				loader.handler.sendEmptyMessage(1);
				loader.loading = false;
				break;
			}
			case 2: {
				ConnectionManager conn = (ConnectionManager)target;
				ServerSocket ss = conn.server;
				// Accepts until the server socket is closed; an accept failure is logged and the
				// loop tries again.
				while (!ss.isClosed()) {
					try {
						Socket socket = ss.accept();
						if (conn.createNew) {
							if (conn.timeout != 0) {
								socket.setSoTimeout(conn.timeout);
							}
							// Ids are pre-incremented, so the first connection gets the starting
							// id plus one; a timeout of 0 leaves the socket's read timeout
							// unchanged.
							conn.list.add(new CallResult(conn, socket, ++conn.id, conn.listener));
						}
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 3: {
				CallResult res = (CallResult)target;
				Socket socket = res.socket;
				OnMessagesListener listener = res.listener;
				// Each read of up to 512 bytes is handled as one packet, so a header is only
				// recognised at the start of a read.
				byte[] data = new byte[512];
				InputStream is = null;
				try {
					is = socket.getInputStream();
				} catch (IOException e) {
					e.printStackTrace();
				}
				long total = 0;
				long received = 0;
				byte h_type = 0;
				ByteArrayOutputStream bos = null;
				int len;
				String h_filename = null;
				try {
					while (!socket.isClosed()) {
						len = is.read(data);
						// End of stream closes the connection and ends this reader.
						if (len == -1) {
							res.close();
							break;
						}
						if (len > 0) {
							// A header packet has the marker at bytes 16-19, the type in byte 0
							// and the count of length digits in byte 1
							boolean b = len >= 20 && data[16] == 116 && data[17] == 93 && data[18] == 123 && data[19] == 111;
							if (b) {
								h_type = data[0];
								// Byte 1 gives how many length bytes follow from byte 2. They are
								// read from last to first, and each byte's decimal value is
								// appended, e.g. l=3 with bytes 5, 2, 1 at positions 2 to 4 gives
								// "125". A count outside 1 to 14, or text that does not parse,
								// leaves total at -1, which drops the header.
								int l = data[1];
								total = -1;
								if (l >= 1 && l <= 14) {
									StringBuffer sb = new StringBuffer();
									for (int i = l; i >= 1; i--) {
										sb.append(data[i + 1]);
									}
									try {
										total = Long.parseLong(sb.toString());
									} catch (NumberFormatException e) {
										total = -1;
									}
								}
								if (total < 0) {
									h_type = 0;
								}
								// Types 1 and 3 carry payload right after the 20-byte header, and
								// whatever part of it came in this read counts toward received.
								if (h_type == 1 || h_type == 3) {
									received = len - 20;
									bos = new ByteArrayOutputStream();
									if (len > 20) {
										bos.write(data, 20, len - 20);
									}
								} else if (h_type == 2 && len > 20 && data[20] >= 0 && len >= 21 + data[20]) {
									received = len - 21 - data[20];
									bos = new ByteArrayOutputStream();
									// getName keeps only the last path element of the sent name.
									h_filename = new File(new String(data, 21, data[20])).getName();
									if (len > 21 + data[20]) {
										bos.write(data, 21 + data[20], len - 21 - data[20]);
									}
								} else {
									// Unknown types reset the state, so later reads are counted
									// but not stored.
									h_type = 0;
									received = 0;
									total = 0;
								}
							} else {
								// Follow-up reads are appended only while a message of known size
								// is pending.
								received += len;
								if (total > 0) {
									bos.write(data, 0, len);
								}
							}
							// Delivery needs received to equal total exactly, so a message must
							// end on a read boundary.
							if (total == received) {
								if (h_type == 1) {
									byte[] bs = bos.toByteArray();
									listener.Message(new String(bs), res);
									bos.close();
								} else if (h_type == 2) {
									byte[] bs = bos.toByteArray();
									// The bytes are handed to receiveFile with the server and
									// name, and the listener gets its result.
									listener.Message(ConnectionManager.receiveFile(res.server, h_filename, bs), res);
									bos.close();
								} else if (h_type == 3) {
									byte[] bs = bos.toByteArray();
									listener.Message(bs, res);
									bos.close();
								}
								// Clearing both counters readies the reader for the next header.
								total = received = 0;
							}
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			}
			case 4: {
				EventTracker mb = (EventTracker)target;
				long id = getId();
				// The entry is keyed by this thread's id, so the caller must store it under
				// getId() of this DispatchTask before starting it.
				String sum = mb.variables.get(String.valueOf(id)).toString();
				mb.dispatch(sum);
				break;
			}
			case 5: {
				Aid_YuCodeX yu = (Aid_YuCodeX)target;
				// The script is looked up by this thread's id, the same way as in kind 4.
				String script = yu.values.get(String.valueOf(getId())).toString();
				yu.YuGo(script);
				break;
			}
			case 6: {
				OnThread ced = (OnThread) ((PagerStateRestorer)target).callback;
				ced.run();
				break;
			}
			case 7: {
				LuaObject lua = (LuaObject)target;
				lua.callxNoErr();
				break;
			}
			case 8: {
				// Posts message 1 to the handler every 1600 ms while running stays true.
				while (true) {
					DownList down = (DownList)target;
					if (down.running) {
						down.handler.sendEmptyMessage(1);
						try {
							Thread.sleep(1600);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} else {
						break;
					}
				}
				break;
			}
			case 9: {
				// Starts the next waiting download while below the active limit
				DownloadScheduler downs = (DownloadScheduler)target;
				while (downs.running) {
					DownloadProgress progress = (DownloadProgress)downs.progress;
					// progress is read again on each pass, so changes to its limit or count take
					// effect.
					if (progress.activeCount < progress.maxCount) {
						ArrayList tasks3 = (ArrayList)downs.tasks;
						int size = tasks3.size();
						DownloadTask2 task = null;
						for (int i = 0; i < size; i++) {
							DownloadTask2 candidate = (DownloadTask2) tasks3.get(i);
							// The first entry still waiting with status 0 and not stopped is
							// started, so list order decides priority.
							if (candidate.status == 0 && !candidate.stopped) {
								task = candidate;
								break;
							}
						}
						// With nothing waiting, this thread returns for good, and more work needs
						// a new kind-9 thread.
						if (task == null) {
							downs.running = false;
							return;
						}
						task.stopped = false;
						task.status = 1;
						// Status 1 and the higher count are set before the thread starts, so the
						// next pass already sees the slot as taken; kind 10 lowers activeCount on
						// a successful finish.
						task.progress.activeCount++;
						Thread thread = new DispatchTask(task, 10);
						// runner records the thread that owns the task, and kind 10 returns early
						// when a different thread is recorded there.
						task.runner = thread;
						thread.setName("CeShi_" + thread.getId());
						thread.start();
					}
					try {
						sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				break;
			}
			case 10: {
				DownloadTask2 task = (DownloadTask2)target;
				String fileName = task.fileName;
				ArrayList segments = task.segments;
				DownloadProgress prog = task.progress;
				// The first connection, with both range arguments -1, supplies the length and
				// headers; null sets status -1.
				URLConnection connection = DownloadTask2.openConnection(task, -1, -1);
				if (connection == null) {
					DownloadTask2.setStatus(task, -1);
				} else {
					long contentLength = connection.getContentLengthLong();
					task.length = contentLength;
					// end is the last byte index, e.g. 1000 bytes gives 999.
					task.end = contentLength - 1;
					if (!("bytes".equals(connection.getHeaderField("Accept-Ranges")))) {
						task.rangeSupported = false;
						// Probe a small range to see whether the server honours Range requests
						connection = DownloadTask2.openConnection(task, 32, 64);
						if (connection != null) {
							long res[] = null;
							String contentRange = connection.getHeaderField("Content-Range");
							if (contentRange != null && contentRange.startsWith("bytes")) {
								String rangePair = contentRange.substring(5);
								int slashIndex = rangePair.indexOf(47);
								if (slashIndex != -1) {
									String totalStr = PredicateUtils.substringTrimmed(slashIndex, rangePair, 1);
									String rangeParts = rangePair.substring(0, slashIndex);
									int dashIndex = rangeParts.indexOf(45);
									if (dashIndex != -1) {
										String startStr = rangeParts.substring(0, dashIndex).trim();
										String endStr = PredicateUtils.substringTrimmed(dashIndex, rangeParts, 1);
										try {
											long startVal = Long.parseLong(startStr);
											long endVal = Long.parseLong(endStr);
											long totalVal = Long.parseLong(totalStr);
											res = new long[] { startVal, endVal, totalVal };
										} catch (Exception e) {
											e.printStackTrace();
										}
									}
								}
							}
							// Range support is accepted only if the reply echoes exactly 32 and 64
							// and a total equal to the length from the first response.
							if (res != null && res[0] == 32 && res[1] == 64 && res[2] == task.length) {
								task.rangeSupported = true;
							}
						}
					}
					String outpath = task.path;
					File out = new File(outpath);
					if (out.exists()) {
						// A finished file of the same length counts as already downloaded and is
						// reported complete with no transfer; a file of any other length is
						// deleted.
						if (out.length() == task.length) {
							DownloadTask2.setStatus(task, 2);
							task.downloaded = task.length;
							if (task.reportProgress) {
								AppCompatActivity actdown = prog.activity;
							}
							DownloadTask2.onComplete(task);
							break;
						} else {
							out.delete();
						}
					}
					task.segmentCount = prog.threadCount;
					task.blockSize = task.length / task.segmentCount;
					String tempPath = prog.baseDir;
					String fullTempPath = tempPath + fileName + ".temp";
					File tempFile = new File(fullTempPath);
					// A temp file of the full size is kept so an earlier download can resume
					boolean tempFileReused = true;
					// A missing temp file, or one of another size, is recreated at full length
					// with setLength so segments can write at any offset.
					if (!tempFile.exists() || tempFile.length() != task.length) {
						tempFileReused = false;
						RandomAccessFile raf = null;
						try {
							raf = new RandomAccessFile(tempFile, "rw");
							raf.setLength(task.length);
						} catch (Exception e) {
							e.printStackTrace();
						}
						if (raf != null) {
							try {
								raf.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					try {
						// The file and channel stay open on the task for writeBuffer; if opening
						// fails, status becomes -1.
						task.randomFile = new RandomAccessFile(tempFile, "rw");
						task.fileChannel = task.randomFile.getChannel();
					} catch (Exception e) {
						e.printStackTrace();
						DownloadTask2.setStatus(task, -1);
						return;
					}
					// Segments from an earlier run of this task are dropped before being rebuilt.
					segments.clear();
					String configDir = prog.baseDir;
					String configPath = configDir + fileName + ".temp.config";
					task.configPath = configPath;
					// Several segments are used only when ranges work and the file is larger than
					// 2097152 bytes; otherwise one segment fetches everything.
					if (task.rangeSupported && task.length > 2097152) {
						boolean skipDownload = false;
						if (tempFileReused) {
							// Restore the segments saved in the config file
							String fileString = FileHelper.readText(task.configPath, "utf-8");
							// Each Thread element holds start, end, current position and size; a
							// size other than the current length, or a parse failure, marks the
							// saved state invalid.
							if (fileString != null && fileString.contains("</Thread>")) {
								String[] tagParts = StringSplitter.splitByString(fileString, "<Thread", false);
								boolean isValid = true;
								for (String tag : tagParts) {
									if (!tag.contains("</Thread>")) {
										if (!tag.contains("/>")) {
											continue;
										}
									}
									try {
										long tagStart = Long.parseLong(UrlUtils.extractBetween(tag, " start=\"", "\""));
										long tagEnd = Long.parseLong(UrlUtils.extractBetween(tag, " end=\"", "\""));
										long tagCurrent = Long.parseLong(UrlUtils.extractBetween(tag, " current=\"", "\""));
										long tagTotal = Long.parseLong(UrlUtils.extractBetween(tag, " size=\"", "\""));
										if (tagTotal != task.length) {
											isValid = false;
											break;
										}
										segments.size();
										segments.add(new DownloadSegment(task, tagStart, tagEnd, tagCurrent, tagTotal));
									} catch (Exception e) {
										e.printStackTrace();
										isValid = false;
										break;
									}
								}
								skipDownload = isValid;
							} else {
								skipDownload = false;
							}
						}
						if (!skipDownload) {
							// Split the file into blocks from the end; the first segment takes the rest
							long currentEnd = task.end;
							int threads = task.segmentCount;
							int i = 0;
							while (true) {
								int threadsMinusOne = threads - 1;
								if (i >= threadsMinusOne) {
									break;
								}
								// Blocks are cut from the end backwards, e.g. length 10,000,000
								// with 3 threads gives end 9,999,999, blocks 6,666,666 to
								// 9,999,999 and 3,333,333 to 6,666,666, and the first segment 0 to
								// 3,333,333.
								long currentStart = currentEnd - task.blockSize;
								segments.size();
								// Each new segment starts with its current position equal to its
								// start.
								segments.add(new DownloadSegment(task, currentStart, currentEnd, currentStart, task.length));
								i++;
								currentEnd = currentStart;
							}
							segments.size();
							segments.add(new DownloadSegment(task, 0L, currentEnd, 0L, task.length));
						}
						task.notifyProgress(true);
						int segsSize = segments.size();
						int iter = 0;
						while (iter < segsSize) {
							Object segObj = segments.get(iter);
							iter++;
							((DownloadSegment) segObj).start();
						}
					} else {
						segments.size();
						DownloadSegment seg = new DownloadSegment(task, 0L, task.end, 0L, task.length);
						segments.add(seg);
						task.notifyProgress(true);
						seg.start();
					}
					if (task.reportProgress) {
						AppCompatActivity actdown = prog.activity;
					}
					// Checked every 1600 ms until every segment thread has finished.
					while (task.activeSegments > 0) {
						long currentDownloaded = task.downloaded;
						try {
							sleep(1600);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						// stopped and queued again: the task is left to the run that replaces this one
						if (task.runner != this || task.status == 0) {
							return;
						}
						int segOther = segments.size();
						// The sum starts at 1 and adds downloaded minus 1 for each segment that
						// has moved, e.g. 101 and 51 give 151; percent is then 151 * 100 / length,
						// truncated.
						long totalDownloaded = 1L;
						int j = 0;
						while (j < segOther) {
							Object segObj = segments.get(j);
							j++;
							long threadDownloaded = ((DownloadSegment) segObj).downloaded;
							if (threadDownloaded > 0L) {
								totalDownloaded += threadDownloaded - 1L;
							}
						}
						task.downloaded = totalDownloaded;
						// delta is the progress made since the previous pass, cast to int.
						int delta = (int)(totalDownloaded - currentDownloaded);
						int percent = (int)(totalDownloaded * 100L / task.length);
						task.lastDelta = delta;
						task.percent = percent;
						if (task.reportProgress) {
							DownloadTask2.publishProgress(task, delta);
							DownloadTask2.publishProgress(task, task.downloaded);
							DownloadTask2.publishProgress(task, task.length);
						}
					}
					// A stopped task ends in status 3, and its temp and config files are left in
					// place.
					if (task.stopped) {
						DownloadTask2.setStatus(task, 3);
					} else {
						task.downloaded = task.length;
						try {
							if (task.randomFile != null) {
								task.randomFile.close();
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
						// When the rename fails, FileHelper.moveFile is used and the temp file is
						// deleted afterwards.
						if (!tempFile.renameTo(out)) {
							FileHelper.moveFile(tempFile.getAbsolutePath(), out.getAbsolutePath(), Boolean.TRUE);
							tempFile.delete();
						}
						String delPath = task.configPath;
						new File(delPath).delete();
						// Status 2 and the lower activeCount free the slot for the kind-9
						// scheduler.
						task.status = 2;
						task.stopped = true;
						prog.activeCount--;
						DownloadTask2.onComplete(task);
					}
				}
				break;
			}
			default: {
				DownloadSegment segment = (DownloadSegment)target;
				synchronized (segment) {
					// Lowered under the segment's lock when this segment thread begins.
					segment.owner.segmentCount--;
				}
				DownloadSegment actual = (DownloadSegment)target;
				// Requests the bytes from the segment's current position to its end.
				URLConnection connection = DownloadTask2.openConnection(actual.owner, actual.position, actual.end);
				if (connection != null) {
					// Each read fills up to 2097152 bytes, which are written at the segment's
					// position and added to its progress before the buffer is cleared.
					ByteBuffer buffer = ByteBuffer.allocate(2097152);
					ReadableByteChannel channel = null;
					try {
						channel = Channels.newChannel(connection.getInputStream());
						// Reading stops once the owning task is stopped or the stream ends.
						while (!((DownloadSegment)target).owner.stopped) {
							int len = channel.read(buffer);
							if (len != -1) {
								actual = (DownloadSegment)target;
								actual.owner.writeBuffer(actual.position, buffer);
								DownloadSegment.addProgress((DownloadSegment)target, len);
								((Buffer) buffer).clear();
							} else {
								break;
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any read or write error marks the whole task as failed with status -1.
						DownloadTask2.setStatus(((DownloadSegment)target).owner, -1);
					} finally {
						if (channel != null) {
							try {
								channel.close();
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				}
				((DownloadSegment)target).owner.notifyProgress(true);
				((DownloadSegment)target).finish(-1);
			}
		}
	}

}
