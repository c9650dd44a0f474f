package com.valteza.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import com.valteza.app.run.mian;
import java.util.ArrayList;
import java.util.HashMap;
import unnamed.v4;

@SuppressLint("HandlerLeak")
public class Aid_YuCodeX {
	
	public final HashMap<String,Object> values=new HashMap<String,Object>();//变量集
	public Aid_YuCodeX fx=null;
	public Handler handler=null;
	public final Activity act;
	public Context context;
	
	/**
	 * Dispatches one script line through an else-if chain, tried top to bottom. The first match
	 * wins, so moving a branch can change which handler takes a line. It returns 0 when a handler
	 * ran and -1 when nothing matched. The if, loop and while branches return their handler's own
	 * result instead.
	 */
	public final int lineDone(String line){
		// "s ", "ss " and "sss " are matched by raw prefix before any command is tried, and the
		// trailing space keeps them apart: "ss x" does not start with "s ". The level passed to
		// dims is 0, 1 or 2. If dims returns false, this branch has already been chosen, so
		// control falls through to the final return -1.
		if(line.startsWith("s ")){
			if (dims(line,0))return 0;
		}else if(line.startsWith("ss ")){
            if (dims(line,1))return 0;
		}else if(line.startsWith("sss ")){
            if (dims(line,2))return 0;
		}else if(t(line,v4.commands[0])){/* 执行if语句 */
			// ifMode picks which if handler runs. Both handle the same command word.
			if(v4.ifMode==v4.ifModeY2)return if_y2(line);
			else    return f(line);
		}else if(t(line,v4.commands[1])){/*执行循环语句*/
			return for_y(line);
		}else if(t(line,v4.commands[2])){
			return w(line);//执行while循环
		}else if(t(line,v4.commands[3])){
			t(line);//开线程
			return 0;
		}else if(t(line,v4.commands[4])){
			ssj(line);
			return 0;
        }else if(t(line,v4.commands[5])){
        	syso(line);//输出到控制台
			return 0;
		}else if(t(line,v4.commands[6])){/*吐司*/
			tw(line);
			return 0;	
		}else if(t(line,v4.commands[7])){//删除文件
			fd(line);
			return 0;
        }else if(t(line,v4.commands[8])){
			fe(line);
			return 0;
		}else if(t(line,v4.commands[9])){//文件大小
			fs(line);
			return 0;
		}else if(t(line,v4.commands[10])){/*读取文件*/
			fr(line);
			return 0;
		}else if(t(line,v4.commands[11])){//复制文件
			fc(line);
			return 0;
		}else if(t(line,v4.commands[12])){//写入文件
			fw(line);
			return 0;
		}else if(t(line,v4.commands[13])){//列出文件
			fl(line);
			return 0;
		}else if(t(line,v4.commands[14])){
			ft(line);
			return 0;
        }else if(t(line,v4.commands[15])){
			fdir(line);
			return 0;
		}else if(t(line,v4.commands[16])){//压缩文件
			fuz(line);
			return 0;
		}else if(t(line,v4.commands[17])){
			fuzs(line);
			return 0;
		}else if (t(line,v4.commands[18])){//打开文件
			fo(line);
			return 0;
		}else if (t(line,v4.commands[19])){
			fj(line);
			return 0;
		}else if (t(line,v4.commands[20])){
			s(line);
			return 0;
		}else if (t(line,v4.commands[21])){
			s2(line);
			return 0;
		}else if (t(line,v4.commands[22])){
			sn(line);
        	return 0;
		}else if (t(line,v4.commands[23])){/*加*/
			sjia(line);
        	return 0;	
		}else if (t(line,v4.commands[24])){/*减*/
			sjian(line);
        	return 0;
		}else if (t(line,v4.commands[25])){/* 乘*/
			scheng(line);
        	return 0;
		}else if (t(line,v4.commands[26])){/* 除*/
			schu(line);
        	return 0;
		}else if (t(line,v4.commands[27])){//取余
			syu(line);
        	return 0;
		}else if (t(line,v4.commands[28])){
			ss(line);
        	return 0;
		}else if (t(line,v4.commands[29])){
			sr(line);
        	return 0;
		}else if (t(line,v4.commands[30])){
			sj(line);
        	return 0;
		}else if (t(line,v4.commands[31])){
			sl(line);
        	return 0;
		}else if (t(line,v4.commands[32])){
			siof(line);
        	return 0;
		}else if(t(line,v4.commands[33])){
			slof(line);
			return 0;
		}else if (t(line,v4.commands[34])){
			ssg(line);
        	return 0;
		}else if (t(line,v4.commands[35])){/*字串长度*/
			slg(line);
        	return 0;
		}else if (t(line,v4.commands[36])){
			strim(line);
        	return 0;
		}else if (t(line,v4.commands[37])){/*小写*/
			slower(line);
        	return 0;
		}else if (t(line,v4.commands[38])){//大写
			supper(line);
        	return 0;
		}else	if (t(line,v4.commands[39])){
			stop(line);
        	return 0;
		}else if (t(line,v4.commands[40])){/*生成随机数 */
			sran(line);
        	return 0;
		}else if (t(line,v4.commands[41])){
			nsz(line);
        	return 0;
		}else if(t(line,v4.commands[42])){//取数组值
			sgsz(line);
			return 0;
		}else if(t(line,v4.commands[43])){
			sssz(line);
			return 0;
		}else if(t(line,v4.commands[44])){//取数组长度
			sgszl(line);
			return 0;
		}else if (t(line,v4.commands[45])){
			hs(line);
            return 0;
		}else if (t(line,v4.commands[46])){
			hd(line);
            return 0;
		}else if (t(line,v4.commands[47])){
			hw(line);
            return 0;
		}else if (t(line,v4.commands[48])){
			hws(line);
            return 0;
		}else if(t(line,v4.commands[49])){//取组件属性
			ug(line);
            return 0;
		}else if(t(line,v4.commands[50])){//set组件属性
			us(line);
            return 0;
		}else if (t(line,v4.commands[51])){
			uigo(line);
        	return 0;	
		}else if (t(line,v4.commands[52])){
			utw(line);
            return 0;
		}else if(t(line,v4.commands[53])){
			endutw();
			return 0;
		}else if(t(line,v4.commands[54])){//关闭窗口
			act.finish();
			return 0;
		}else if(t(line,v4.commands[55])){
			ends();
			return 0;
			
		}else if (t(line,v4.commands[56])){
			bfm(line);
			return 0;
		}else if(t(line,v4.commands[57])){
			bfms(line);
			return 0;
		}else if(t(line,v4.commands[58])){
			ula(line);
			return 0;
		}else if(t(line,v4.commands[59])){
			uls(line);
			return 0;
		}else if(t(line,v4.commands[60])){
			ulas(line);
			return 0;
		}else if (t(line,v4.commands[61])){
			ulag(line);
			return 0;
		}else if (t(line,v4.commands[62])){
			usms(line);
			return 0;
		}else if (t(line,v4.commands[63])){
			ucall(line);
			return 0;
		
		}else if (t(line,v4.commands[64])){/*获取当前时间*/
			time(line);
			return 0;
		}else if(t(line,v4.commands[65])){
			fi(line);
			return 0;
		}else if(t(line,v4.commands[66])){
			stobm(line);
			return 0;
		}else if(t(line,v4.commands[67])){
			sutf8to(line);
			return 0;
		}else if (t(line,v4.commands[68])){
			uycl(line);
			return 0;
		}else if (t(line,v4.commands[69])){
			ushsp(line);
        	return 0;
		}else if(t(line,v4.commands[70])){
			bfv(line);
			return 0;
		}else if(t(line,v4.commands[71])){
			bfvs(line);
			return 0;
		}else if(t(line,v4.commands[72])){
			bfvss(line);
			return 0;
		}else if (line.startsWith("fn ")){
			function(line);
			return 0;
		}else if(t(line,v4.commands[73])){
			ftz(line);
			return 0;
		}else if(t(line,v4.commands[74])){
			uapp(line);
			return 0;
		}else if(t(line,v4.commands[75])){
			uapplist(line);
			return 0;
		}else if(t(line,v4.commands[76])){
			uapplistgo(line);
			return 0;
		}else if(t(line,v4.commands[77])){
			uninapp(line);
			return 0;
		}else if(t(line,v4.commands[78])){
			huf(line);
			return 0;
        }else if(t(line,v4.commands[79])){
			nvw(line);
			return 0;
		}else if(t(line,v4.commands[80])){
			uall(line);
			return 0;
		}else if(t(line,v4.commands[81])){
			urvw(line);
			return 0;
		}else if(t(line,v4.commands[82])){
			sbp(line);
			return 0;
		}else if(t(line,v4.commands[83])){//旋转图像
			sdeg(line);
			return 0;
		}else if(t(line,v4.commands[84])){
			bfs(line);
			return 0;
		}else if(t(line,v4.commands[85])){
			tot(line);
			return 0;
		}else if(t(line,v4.commands[86])){
			tzz(line);
			return 0;
		}else if(t(line,v4.commands[87])){
			tsf(line);
			return 0;
		}else if(t(line,v4.commands[88])){
			tfz(line);
			return 0;
		}else if(t(line,v4.commands[89])){
			sxb(line);
			return 0;
		}else if(t(line,v4.commands[90])){
			shb(line);
			return 0;
		}else if(t(line,v4.commands[91])){
			tcc(line);
			return 0;
		}else if(t(line,v4.commands[92])){
			usjxm(line);
			return 0;
		}else if(t(line,v4.commands[93])){
			addv(line);
			return 0;
		}else if(t(line,v4.commands[94])){
			gvs(line);
			return 0;
		}else if(t(line,v4.commands[95])){
			aslist(line);
			return 0;
		}else if(t(line,v4.commands[96])){
			sslist(line);
			return 0;
		}else if(t(line,v4.commands[97])){//取出列表中的一个值
			gslist(line);
			return 0;
		}else if(t(line,v4.commands[98])){//取列表长度
			gslistl(line);
			return 0;
		}else if(t(line,v4.commands[99])){
			dslist(line);
			return 0;
		}else if(t(line,v4.commands[100])){
			gslistsz(line);
			return 0;
		}else if(t(line,v4.commands[101])){
			gslistis(line);
			return 0;
		}else if(t(line,v4.commands[102])){
			gslistiof(line);
			return 0;
		}else if(t(line,v4.commands[103])){
			gslistlof(line);
			return 0;
		}else if(t(line,v4.commands[104])){
			nuibs(line);
			return 0;
		}else if(t(line,v4.commands[105])){
			ngde(line);
			return 0;
		}else if (t(line,v4.commands[106])){//设置Intent的属性
			sit(line);
			return 0;
		}else if (t(line,v4.commands[107])){
			uit(line);
			return 0;
		}else if (t(line,v4.commands[108])){//解析意图，分解然后输出用git:intent,flags,输出变量
			git(line);
			return 0;
		}else if (t(line,v4.commands[109])){
			uqr(line);
			return 0;
		}else if (t(line, v4.commands[110])) {
			zdp(line);
			return 0;
		}else if (t(line, v4.commands[111])) {
			zpd(line);
			return 0;
		}else if (t(line, v4.commands[112])) {
			zps(line);
			return 0;
		}else if (t(line, v4.commands[113])) {
			zsp(line);
			return 0;
		}else if (t(line, v4.commands[114])) {
			zsp(line);
			return 0;
		}else if(t(line,v4.commands[115])){
			lan(line);
			return 0;
		}else if (t(line,v4.commands[116])){
			sjxx(line);
			return 0;
		}else if (t(line,v4.commands[117])){//取sim信息
			simsi(line);
			return 0;
		}else if (t(line,v4.commands[118])){
			simei(line);
			return 0;
		}else if (t(line,v4.commands[119])){
			endkeyboard();
			return 0;
		}else if (t(line,v4.commands[120])){
			hdfl(line);
			return 0;
		}else if (t(line,v4.commands[121])){
			hdfla(line);
			return 0;
		}else if (t(line,v4.commands[122])){
			hdd(line);
        	return 0;	
		}else if (t(line,v4.commands[123])){
			hdda(line);
        	return 0;	
		}else if (t(line,v4.commands[124])){
			hddgl(line);
        	return 0;	
		}else if(t(line,v4.commands[125])){
			hddg(line);
        	return 0;	
		}else if(t(line,v4.commands[126])){
			hdds(line);
        	return 0;	
        }else if (t(line,v4.commands[127])){
			hdduigo(line);
            return 0;
        }else if(t(line,v4.commands[128])){
			swh(line);
			return 0;
        }else if(t(line,v4.commands[129])){
        	ufnsui(line);
			return 0;	
        }else if(t(line,v4.commands[130])){
			se(line);
			return 0;
		}else if(t(line,v4.commands[131])){//闪光灯
			usg(line);
			return 0;
		}else if(t(line,v4.commands[132])){//振动
			uzd(line);
			return 0;
		}else if(t(line,v4.commands[133])){
			usxq(line);
			return 0;
		}else if(t(line,v4.commands[134])){
			usxh(line);
			return 0;
		}else if(t(line,v4.commands[135])){
			usx(line);
			return 0;
			
		}else if (t(line,v4.commands[136])){
			ujp(line);
            return 0;
		}else if (t(line,v4.commands[137])){
			bly(line);
			return 0;
		}else if (t(line,v4.commands[138])){/*打开数据库*/
			sqlite(line);
        	return 0;
		}else if (t(line,v4.commands[139])){/*SQL */
			sql(line);
        	return 0;
		}else if (t(line,v4.commands[140])){/*SQLSEL */
			sqlsele(line);
        	return 0;
		}else if(t(line,v4.commands[141])){
			dha(line);
			return 0;
        }else if(t(line,v4.commands[142])){//size
			dhs(line);
			return 0;	
		}else if(t(line,v4.commands[143])){//xy
			dht(line);
			return 0;
		}else if(t(line,v4.commands[144])){//角度
			dhr(line);
			return 0;
		}else if(t(line,v4.commands[145])){
			dhset(line);
			return 0;
		}else if(t(line,v4.commands[146])){
			dhas(line);
			return 0;
		}else if(t(line,v4.commands[147])){
			dhast(line);
			return 0;
		}else if(t(line,v4.commands[148])){
			dh(line);
			return 0;
		}else if(t(line,v4.commands[149])){
			dhon(line);
			return 0;	
		}else if(t(line,v4.commands[150])){
			dhb(line);
			return 0;
		}else if(t(line,v4.commands[151])){
			hsas(line);
			return 0;
		}else if(t(line,v4.commands[152])){//has,判断存在
			has(line);
			return 0;
		}else if(t(line,v4.commands[153])){/*悬浮窗口*/
			uxf(line);
			return 0;
		}else if(t(line,v4.commands[154])){/*TTS语音*/
			tts(line);
			return 0;
		}else if(t(line,v4.commands[155])){/*BLP*/
			blp(line);
			return 0;
		}else if(t(line,v4.commands[156])){
			otob(line);
			return 0;
		}else if(t(line,v4.commands[157])){/*BTO*/
			btoo(line);
			return 0;	
		}else if(t(line,v4.commands[158])){
			sot(line);
	        return 0;
		}else if(t(line,v4.commands[159])){
			sota(line);
	        return 0;	
		}else if(t(line,v4.commands[160])){
			loadso(line);
	        return 0;	
		}else if(t(line,v4.commands[161])){
			loadjar(line);
	        return 0;
		}else if(t(line,v4.commands[162])){
			cls(line);
	        return 0;	
		}else if(t(line,v4.commands[163])){
			javacb(line);
	        return 0;	
		}else if(t(line,v4.commands[164])){
			javanew(line);
	        return 0;	
		}else if(t(line,v4.commands[165])){
			java(line);
	        return 0;
		}else if(t(line,v4.commands[166])){
			javax(line);
	        return 0;
		}else if(t(line,v4.commands[167])){
			javags(line);
	        return 0;
		}else if(t(line,v4.commands[168])){
			javass(line);
	        return 0;	
       }else if(t(line, v4.commands[169])){
		    res(line);
            return 0;
       }else if(t(line, v4.commands[170])){
	        clssm(line);
           return 0;
       }else if(t(line, v4.commands[171])){
           zj(line);
           return 0;
       }else if(t(line, v4.commands[172])){
		    call(line);
		    return 0;
       }else if(t(line,v4.commands[173])){
       		json(line);
       		return 0;

	   }else if (t(line, v4.commands[174])) {
		   utb(line);
		   return 0;

	   } else if (t(line, v4.commands[175])) {
		   tws(line);
		   return 0;

	   } else if (t(line, v4.commands[176])) {
		   uht(line);
		   return 0;

	   } else if (t(line, v4.commands[177])) {
		   cast(line);
		   return 0;

	   } else if (t(line, v4.commands[178])) {
		   yul(line);
		   return 0;

	   } else if (t(line, v4.commands[179])) {
		   rps(line);
		   return 0;
	   }
		return -1;//报错
	}

	public Context getContext() {
		return context;
	}

	/**
	 * The argument is lowercased before lookup, so "Foo" and "foo" find the same entry.
	 */
	public String getopenRestoreinterface(String args){
		return InterfaceLookup.find(context,args.toLowerCase());
	}

	/**
	 * Arguments are intent, type, then the output variable; "extra" also takes a key. The type
	 * argument is resolved like any other value, so it can come from a variable.
	 */
	public void git(String line){
		String[] args=v4.splitArgs(getArgs(line));
		Object obj=resolveObject(args[0]);
		String type=resolveString(args[1]);
		Intent intent;
		// An object that is not an Intent, including null, does not stop the command. Each
		// recognised type then stores null in its output variable.
		if(obj instanceof Intent)intent=(Intent)obj;
		else intent=null;
		// Type names are compared exactly and case-sensitively. An unrecognised type returns
		// without setting any variable.
		if(type.equals("action")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getAction());
			return;
		}
		if(type.equals("type")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getType());
			return;
		}
		if(type.equals("extra")){
			// "extra" is the only type that takes four arguments: args[2] is the extra's key and
			// args[3] the output variable. Every other type writes its result to args[2].
			if(intent==null){dim(args[3].trim(),null);return;}
			dim(args[3].trim(),intent.getExtras().get(resolveString(args[2])));
			return;
		}
		if(type.equals("flags")){
			if(intent==null){dim(args[2].trim(),null);return;}
			// The int flags are stored boxed as an Integer.
			dim(args[2].trim(),intent.getFlags());
			return;
		}
		if(type.equals("data")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getData());
			return;
		}
		if(type.equals("datastring")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getDataString());
			return;
		}
		if(type.equals("component")){
			if(intent==null){dim(args[2].trim(),null);return;}
			dim(args[2].trim(),intent.getComponent());
		}
	}

	/**
	 * Hands the event name, its code and this interpreter on to mian.runUIEvent.
	 */
	public void goUIEventset(String name,String code,Aid_YuCodeX x){
		mian.runUIEvent(name,code,x);
	}

	public void gslist(String line){
		String[] args=v4.splitArgs(getArgs(line));
		// Arguments are list, index, output variable. With any other argument count nothing
		// happens and no error is raised. The index text is parsed as a double and cast to int,
		// which truncates toward zero: "2.9" reads element 2 and "-0.5" reads element 0. An index
		// outside the list throws IndexOutOfBoundsException. An object that is not an ArrayList
		// throws ClassCastException.
		if(args.length==3)
			dim(args[2].trim(),((ArrayList)resolveObject(args[0])).get((int)Double.parseDouble(resolveString(args[1]))));
	}

	/**
	 * Arguments are list, value, output variable. Stores the first position whose element equals
	 * the value, or -1 when there is none.
	 */
	public void gslistiof(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==3)
			dim(args[2].trim(),((ArrayList)resolveObject(args[0])).indexOf(resolveObject(args[1])));
	}

	/**
	 * Stores a Boolean that uses the same equals test as the index searches.
	 */
	public void gslistis(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==3)
			dim(args[2].trim(),((ArrayList)resolveObject(args[0])).contains(resolveObject(args[1])));
	}

	/**
	 * Arguments are list and output variable only. The size is stored as an Integer.
	 */
	public void gslistl(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==2)
			dim(args[1].trim(),((ArrayList)resolveObject(args[0])).size());
	}

	/**
	 * Stores the last matching position, or -1 when there is none. For example, 7 in [7, 3, 7]
	 * gives 2, where the forward search gives 0.
	 */
	public void gslistlof(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==3)
			dim(args[2].trim(),((ArrayList)resolveObject(args[0])).lastIndexOf(resolveObject(args[1])));
	}

	/**
	 * toArray returns a new Object[]. Later changes to the list are not seen through the stored
	 * array.
	 */
	public void gslistsz(String line){
		String[] args=v4.splitArgs(getArgs(line));
		if(args.length==2)
			dim(args[1].trim(),((ArrayList)resolveObject(args[0])).toArray());
	}
}
