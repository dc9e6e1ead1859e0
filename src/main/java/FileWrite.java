/*
 * Writes a DXF-style output file to Dat_Dxf_2013.filename by copying six Shift_JIS template files
 * line by line, in a fixed order, into one UTF-8 writer. isws is written in lowercase hexadecimal
 * right after the first template.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;

public class FileWrite{
		 String msg;

void main(int isws) { 
	String filemm = null;
	PrintWriter pw1 = null;
	try{ 
		                  	
     	int i;
     	String hex ;

     	
		File file=new File(Dat_Dxf_2013.filename);
	 	// Opening the output replaces any existing file.
	 	FileOutputStream fos1 = new FileOutputStream(file);
    	OutputStreamWriter out1 = new OutputStreamWriter(fos1, "UTF-8");
    	pw1 = new PrintWriter(out1);
    	
		      for( i=0; i<6; ++i){
		    	  if(i==0) filemm="c0_前半1.txt";
		    	  if(i==1) filemm="c1_前半2.txt";
		    	  if(i==2) filemm="layer.txt";
		    	  if(i==3) filemm="c2_中間.txt";
		    	  if(i==4) filemm="entities.txt";
		    	  if(i==5) filemm="c3_後半.txt";
	    		// Template names are relative, so they are looked up in the working directory.
	    		FileInputStream fis = new FileInputStream(filemm);
	    		InputStreamReader in = new InputStreamReader(fis,"SJIS");
	    		BufferedReader br	= new BufferedReader(in);

	    		while((msg =br.readLine())!=null){
	    			  pw1.println(msg);
		        }
		        br.close();
            if(i==0){
                // For example, isws 255 is written as "ff".
                hex=Integer.toHexString(isws);
         		pw1.println(hex);
                }
	    		
  	    	}

     }catch(FileNotFoundException e){
          	System.out.println("ファイルがありません");
          
     }catch(IOException e){
	       System.out.println("入出力エラーです");
     }finally{
    	 // The writer is closed even after an error, so text already copied is flushed to the
    	 // file.
    	 if(pw1!=null) pw1.close();
     }
   
}
}
